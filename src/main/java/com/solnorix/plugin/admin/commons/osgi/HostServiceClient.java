/*
 * Wraps the plugin's calls into services of the host app, located at runtime through
 * CommunicationServiceManager. Most methods go through callHostService, which calls
 * "hostServiceMethod" on "hostService" with a service name, an integer method code and a string
 * parameter, and gets back a JSON reply. Callers parse that reply with JsonConverter into a
 * ResultMockModel and then parse its data string into a typed bean. The other methods look up
 * ConfigurationService, RouterService or SelectImageService directly and call them by method name.
 * One shared instance comes from getInstance, and the class holds no state besides the log tag.
 */
package com.solnorix.plugin.admin.commons.osgi;

import android.app.Activity;
import android.text.TextUtils;

import com.solnorix.admin.commons.url.UrlUtils;
import com.solnorix.host.ConfigurationService;
import com.solnorix.host.HostService;
import com.solnorix.host.router.RouterService;
import com.solnorix.json.JsonConverter;
import com.solnorix.phantom.communication.CommunicationServiceManager;
import com.solnorix.phantom.communication.IService;
import com.solnorix.plugin.admin.commons.bean.AdminUserProfile;
import com.solnorix.plugin.admin.commons.constant.SelectImageMode;
import com.solnorix.plugincommons.auth.ResultMockModel;
import com.solnorix.plugincommons.auth.ResultSessionModel;
import com.solnorix.plugincommons.location.ResultLatLonModel;
import com.solnorix.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HostServiceClient {
    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static HostServiceClient instance;

    private String logTag = "admin_plugin_tag";

    /**
     * Synchronized so that two threads calling this for the first time at the same moment cannot
     * each create an instance.
     */
    public synchronized static  HostServiceClient getInstance () {
        if (instance == null) {
            instance = new HostServiceClient();
        }
        return instance;
    }

    /**
     * Sends method code 2 with an empty parameter to UserService, then parses in two steps: the
     * reply becomes a ResultMockModel, and its data string becomes an AdminUserProfile.
     */
    public AdminUserProfile getUserProfile () {
        String resultString;
        ResultMockModel data;
        resultString = callHostService("UserService", 2, "");// 调用宿主服务， 获取账户信息-->String
        data = JsonConverter.getInstance().fromJson(resultString, ResultMockModel.class);
        // No null check here. A null parse result or error reply throws a NullPointerException,
        // unlike the guarded getConfig.
        return JsonConverter.getInstance().fromJson(data.getData(), AdminUserProfile.class);
    }

    /**
     * Calls "getPluginWalletEnv" on ConfigurationService, which is looked up by canonical class
     * name; a missing service or any exception during the call is printed, and null is returned.
     */
    @Deprecated
    public ConfigurationService.PluginWalletEnv getPluginWalletEnv() {
        ConfigurationService.PluginWalletEnv pluginWalletEnv = null;
        try {
            IService service = CommunicationServiceManager.getService(ConfigurationService.class.getCanonicalName());
            if (service == null) {
                throw new Exception("service is null");
            }
            pluginWalletEnv = (ConfigurationService.PluginWalletEnv) service.call("getPluginWalletEnv");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pluginWalletEnv;
    }

    /**
     * Works the same way but calls "getHostEnv". HostProvider's static initializer reads a null
     * result here as "no environment" and prepares both its debug and release addresses.
     */
    public ConfigurationService.PluginWalletEnv getHostEnv() {
        ConfigurationService.PluginWalletEnv hostEnv = null;
        try {
            IService service = CommunicationServiceManager.getService(ConfigurationService.class.getCanonicalName());
            if (service == null) {
                throw new Exception("service is null");
            }
            hostEnv = (ConfigurationService.PluginWalletEnv) service.call("getHostEnv");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hostEnv;
    }

    /**
     * Returns false when the service is missing or the call throws. A null reply also ends as
     * false, because unboxing the cast Boolean throws a NullPointerException, which the catch
     * takes.
     */
    public boolean isShQaEnv() {
        boolean shQaEnv = false;
        try {
            IService service = CommunicationServiceManager.getService(ConfigurationService.class.getCanonicalName());
            if (service == null) {
                throw new Exception("service is null");
            }
            shQaEnv = (Boolean) service.call("isShQaEnv");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return shQaEnv;
    }

    /**
     * Sends {"key":key,"default":defaultValue} with method code 0. For example, getConfig("k",
     * "x") while the host service is unreachable gets the status -1 fallback reply and returns
     * "x".
     */
    public String getConfig(String key, String defaultValue) {
        LogUtil.logFormat(logTag, "===============getOnlineConfig===============");
        String resultString;
        ResultMockModel  data;
        String result = defaultValue;
        try{
            JSONObject requestParam = new JSONObject();
            requestParam.put("key",key);
            requestParam.put("default",defaultValue);
            resultString = callHostService("UmengOnlineConfigService",0,requestParam.toString());
            data = JsonConverter.getInstance().fromJson(resultString, ResultMockModel.class);
            // Only status 0 counts as success. The fallback reply from callHostService carries
            // status -1, so a failed call returns defaultValue.
            if(null!=data && data.getStatus() == 0) {
                result = data.getData();
            }
        }catch (JSONException jsoe){
            jsoe.printStackTrace();
        }
        return result;
    }

    /**
     * A null or empty URL is ignored. Otherwise the URL string itself is the parameter for
     * RouterService, method code 0, and the reply is discarded.
     */
    public void startRoute (String urlString) {
        if(!TextUtils.isEmpty(urlString)) {
            callHostService("RouterService", 0, urlString);
        }
    }

    /**
     * Uses the typed RouterService lookup by simple class name instead of the generic host
     * channel, and passes requestCode through unchanged.
     */
    public void openUrlForResult(Activity activity, String urlString, int requestCode) {
        RouterService routerService = CommunicationServiceManager.getService(RouterService.class.getSimpleName(), RouterService.class);
        routerService.openForResult(activity, urlString, requestCode);
    }

    public void openUrl(Activity activity, String urlString) {
       RouterService routerService = CommunicationServiceManager.getService(RouterService.class.getSimpleName(), RouterService.class);
        routerService.open(activity, urlString);
    }

    /**
     * Works like getUserProfile but sends method code 1 to UserService and parses the data string
     * into a ResultSessionModel.
     */
    public ResultSessionModel getSession () {
        LogUtil.logFormat(logTag, "===============getSession===============");
        String resultString = callHostService("UserService", 1, "");// 调用宿主服务， 获取登录信息-->String
        ResultMockModel data = JsonConverter.getInstance().fromJson(resultString, ResultMockModel.class);
        LogUtil.logFormat(logTag, "===============getSession===============");
        return JsonConverter.getInstance().fromJson(data.getData(), ResultSessionModel.class);
    }

    /**
     * Sends method code 0 to LocationService and logs the raw reply before the two-step parse into
     * a ResultLatLonModel.
     */
    public ResultLatLonModel getLatLon () {
        LogUtil.logFormat(logTag, "===============getLatLon===============");
        String resultString = callHostService("LocationService", 0, "");// 调用宿主服务， 获取最后定位
        LogUtil.logFormat(logTag, "===============getLatLon===============result:" + resultString);
        ResultMockModel data = JsonConverter.getInstance().fromJson(resultString, ResultMockModel.class);
        return JsonConverter.getInstance().fromJson(data.getData(), ResultLatLonModel.class);
    }

    public void selectImage(Activity activity, SelectImageMode selectImageMode, boolean clearCache, String businessDir, String fileName, HostService.Callback callback){
        // Passes -1 for both aspect values, which fails the positivity check in
        // selectImageWithAspect, so the request carries no aspect keys.
        this.selectImageWithAspect(activity, selectImageMode, clearCache, businessDir, fileName, -1, -1, callback);
    }

    /**
     * Builds the JSON request and hands it, with the activity and callback, to
     * SelectImageService's "selectImage". Any exception is printed and nothing is reported to the
     * callback from here, including a null selectImageMode or a missing service (calling through a
     * null reference).
     */
    public void selectImageWithAspect(Activity activity, SelectImageMode selectImageMode, boolean clearCache, String businessDir, String fileName, int aspectX, int aspectY, HostService.Callback callback){
        try {
            JSONObject jsonObject = new JSONObject();

            // 获取选择模式
            jsonObject.put("select_mode", selectImageMode.getMode());
            // 是否清除之前选择的图片缓存
            jsonObject.put("clear_cache", clearCache);

            // 业务保存目录 示例：  File.separator + "my_business_dir"
            jsonObject.put("business_dir", businessDir);

            // 上传时的文件名
            jsonObject.put("file_name", fileName);

            // Aspect keys are added only when both values are positive: 1 and 1 adds both, while 0
            // and 16 adds neither.
            if (aspectX > 0 && aspectY > 0) {
                jsonObject.put("aspectX", aspectX);
                jsonObject.put("aspectY", aspectY);
            }

            IService service = CommunicationServiceManager.getService("SelectImageService");
            // 拍照、拍照后选择裁剪图片、拍照裁剪图片上传
            service.call("selectImage", activity, jsonObject.toString(), callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does not call a phone service directly. It encodes the request as a router URL with action
     * "call_phone" and a JSON params string, then opens that URL through openUrl.
     */
    public void callPhone(Activity context, final boolean isVoiceCallPhone, String tel) {
        //拨打电话数据
        JSONObject argsJson = new JSONObject();
        try {
            argsJson.put("call_source", "from_local");
            // call_type is 1 when isVoiceCallPhone is true and 0 otherwise.
            argsJson.put("call_type", isVoiceCallPhone ? 1 : 0);
            argsJson.put("mobile", tel);
        } catch (JSONException e) {
            // After a JSONException, argsJson keeps any fields already put, and the URL is still
            // built and opened.
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("action", "call_phone");
        params.put("params", argsJson.toString());
        String url = UrlUtils.appendParams("wlqq://activity/plugin_service", params);
        this.openUrl(context, url);


    }

    /**
     * Any exception, including a missing "hostService", is printed and replaced by a reply with
     * status -1, msg "RemoteException" and empty data. Callers that parse the envelope therefore
     * see a non-success status instead of a thrown error.
     */
    public String callHostService (String service, int method, String param) {
        String ret;
        try {
            IService hostService = CommunicationServiceManager.getService("hostService");
            if(hostService == null) {
                throw new  Exception("service is null");
            } else {
                // The trailing null is passed as a fifth argument to the host call as it stands.
                ret = (String)hostService.call("hostServiceMethod", service, method, param, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ret = "{\"status\":-1,\"msg\":\"RemoteException\",\"data\":\"\"}";
        }
        return ret;
    }
}
