// Stand-in for the host app itself: it registers the services that the plugin looks up through
// CommunicationServiceManager and answers them from plain settings, recording what the plugin asks for.
package com.solnorix.host;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.solnorix.host.router.RouterService;
import com.solnorix.phantom.communication.CommunicationServiceManager;
import com.solnorix.phantom.communication.IService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The one stand-in host. Tests and the start example call install(context) first, may change the
 * settings below, and read the records afterwards.
 */
public final class StandInHost {

    private static final String TAG = "StandInHost";

    private static StandInHost instance;

    // Settings: what the host answers.
    public long adminId = 9001;
    public String adminName = "Admin 9001";
    public String sid = "sid-9001";
    public String st = "st-9001";
    public double lat = 31.2304;
    public double lon = 121.4737;
    public String formattedAddress = "1 Harbour Road, Central District";
    public ConfigurationService.PluginWalletEnv env = ConfigurationService.PluginWalletEnv.RELEASE;
    public boolean shQaEnv = false;
    /** Online config values by key; a key that is absent answers the caller's default. */
    public final Map<String, String> onlineConfig = new HashMap<>();
    public final Map<Long, String> regionNames = new HashMap<>();

    // Records: what the plugin asked the host for.
    /** Every URL the plugin asked the host to open (hostService RouterService 0, RouterService.open/openForResult). */
    public final List<String> routes = new CopyOnWriteArrayList<>();
    /** The JSON of each TrackService call. */
    public final List<String> trackEvents = new CopyOnWriteArrayList<>();

    private Context context;

    private StandInHost() {
        regionNames.put(1L, "North District");
        regionNames.put(2L, "South District");
        regionNames.put(3L, "East District");
        regionNames.put(4L, "West District");
    }

    /**
     * Creates the host once and registers its services; later calls return the same host, only
     * taking the newer application context.
     */
    public static synchronized StandInHost install(Context context) {
        if (instance == null) {
            instance = new StandInHost();
            CommunicationServiceManager.register("hostService", instance.hostService);
            CommunicationServiceManager.register(ConfigurationService.class.getCanonicalName(), instance.configurationService);
            CommunicationServiceManager.register("RouterService", instance.routerService);
            CommunicationServiceManager.register("SelectImageService", instance.selectImageService);
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    /**
     * The installed host, or null before install.
     */
    public static synchronized StandInHost get() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    private final IService hostService = new IService() {
        @Override
        public Object call(String method, Object... args) throws Exception {
            if (!"hostServiceMethod".equals(method)) {
                throw new NoSuchMethodException(method);
            }
            return hostServiceMethod((String) args[0], (Integer) args[1], (String) args[2]);
        }
    };

    private final IService configurationService = new IService() {
        @Override
        public Object call(String method, Object... args) throws Exception {
            if ("getHostEnv".equals(method) || "getPluginWalletEnv".equals(method)) {
                return env;
            } else if ("isShQaEnv".equals(method)) {
                return shQaEnv;
            }
            throw new NoSuchMethodException(method);
        }
    };

    private final RouterService routerService = new RouterService() {
        @Override
        public void open(Activity activity, String url) {
            routes.add(url);
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                Log.w(TAG, "no activity for " + url);
            }
        }

        @Override
        public void openForResult(Activity activity, String url, int requestCode) {
            routes.add(url);
            try {
                activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), requestCode);
            } catch (ActivityNotFoundException e) {
                Log.w(TAG, "no activity for " + url);
            }
        }
    };

    /**
     * Stands in for the camera and the gallery: writes a placeholder PNG under the business folder
     * and file name from the request and hands its path to the callback on the main thread.
     */
    private final IService selectImageService = new IService() {
        @Override
        public Object call(String method, Object... args) throws Exception {
            if (!"selectImage".equals(method)) {
                throw new NoSuchMethodException(method);
            }
            Activity activity = (Activity) args[0];
            JSONObject request = new JSONObject((String) args[1]);
            final HostService.Callback callback = (HostService.Callback) args[2];

            File root = activity.getExternalFilesDir(null);
            if (root == null) {
                root = activity.getFilesDir();
            }
            File dir = new File(root, request.optString("business_dir"));
            dir.mkdirs();
            File file = new File(dir, request.optString("file_name"));

            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.LTGRAY);
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            bitmap.recycle();

            final String path = file.getAbsolutePath();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onData(path);
                }
            });
            return null;
        }
    };

    /**
     * The host's single dispatcher: service name and method index, one string parameter, one reply
     * in the envelope {"status","msg","data"}.
     */
    private String hostServiceMethod(String service, int method, String param) throws JSONException {
        if ("UserService".equals(service) && method == 1) {
            return reply(0, "", new JSONObject().put("sid", sid).put("st", st).toString());
        } else if ("UserService".equals(service) && method == 2) {
            return reply(0, "", new JSONObject().put("id", adminId).put("name", adminName).toString());
        } else if ("UmengOnlineConfigService".equals(service) && method == 0) {
            JSONObject request = new JSONObject(param);
            String key = request.optString("key");
            String value = onlineConfig.containsKey(key) ? onlineConfig.get(key) : request.optString("default", null);
            return reply(0, "", value);
        } else if ("LocationService".equals(service) && method == 0) {
            return reply(0, "", new JSONObject().put("lat", lat).put("lon", lon)
                    .put("formattedAddress", formattedAddress).toString());
        } else if ("TrackService".equals(service) && method >= 0 && method <= 2) {
            trackEvents.add(param);
            return reply(0, "", "");
        } else if ("RouterService".equals(service) && method == 0) {
            routes.add(param);
            return reply(0, "", "");
        } else if ("RegionService".equals(service) && method == 0) {
            String name = regionNames.get(Long.valueOf(param));
            return name != null ? reply(0, "", name) : reply(-1, "unknown region " + param, "");
        }
        return reply(-1, "unknown host service method " + service + "." + method, "");
    }

    private static String reply(int status, String msg, String data) throws JSONException {
        return new JSONObject().put("status", status).put("msg", msg).put("data", data).toString();
    }
}
