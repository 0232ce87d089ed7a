/*
 * Reports tracking events and module records to the host's TrackService over the same
 * "hostService" channel that HostServiceClient uses, through a private static copy of that call.
 * EventTracker builds a payload with eventId, label and a values object. ModuleTracker builds one
 * with moduleName, alias, className and a values object. Both builders always add the plugin
 * version under "pvn". Events go with method code 0, modules without extra values with code 1, and
 * modules with a values map with code 2. Host failures are printed and replies are discarded.
 */
package com.solnorix.plugin.reporter;

import android.text.TextUtils;

import com.solnorix.phantom.communication.CommunicationServiceManager;
import com.solnorix.phantom.communication.IService;
import com.solnorix.plugin.admin.commons.app.AppBuildInfo;
import com.solnorix.utils.collections.CollectionUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class TrackReporter {
    /**
     * The plugin's version name, sent as "pvn".
     */
    private static String pluginVersion = AppBuildInfo.VERSION_NAME;

    /**
     * Behaves like HostServiceClient.callHostService, including the status -1 fallback reply. The
     * trackers ignore what it returns.
     */
    private static String callHostService (String service, int method, String param) {
        String ret;
        try {
            IService hostService = CommunicationServiceManager.getService("hostService");
            if(hostService == null) {
                throw new  Exception("service is null");
            } else {
                ret = (String)hostService.call("hostServiceMethod", service, method, param, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ret = "{\"status\":-1,\"msg\":\"RemoteException\",\"data\":\"\"}";
        }
        return ret;
    }

    public static class EventTracker {

        /**
         * buildEventJson returns null after a JSONException, so nothing is sent when the payload
         * could not be built.
         */
        public static void trackEvent(String eventId, String label, Map<String, String> values) {
            String eventJson = buildEventJson(eventId, label, values);
            if (!TextUtils.isEmpty(eventJson)) {
                callHostService("TrackService", 0, eventJson);
            }
        }

        public static void trackEvent(String eventId, String label) {
            trackEvent(eventId, label, null);
        }

        /**
         * Writes "pvn" into the caller's own map, replacing any value the caller stored under that
         * key. For example, trackEvent("e1", "l", {"k":"v"}) yields eventId "e1", label "l" and
         * values {"k":"v","pvn":version}.
         */
        private static String buildEventJson(String eventId, String label, Map<String, String> values) {
            if(values == null){
                values = new HashMap<>();
            }
            values.put("pvn", pluginVersion);

            String eventJson = null;
            JSONObject jsonObject = new JSONObject();
            JSONObject valuesObject = new JSONObject();
            try {
                jsonObject.put("eventId", eventId);
                jsonObject.put("label", label);
                if (!CollectionUtils.isEmpty(values)) {
                    for(Map.Entry<String, String> entry : values.entrySet()){
                        // With org.json, putting a null value removes the key, so map entries with
                        // null values are left out of the payload.
                        valuesObject.put(entry.getKey(), entry.getValue());
                    }
                }
                jsonObject.put("values", valuesObject);
                eventJson = jsonObject.toString();

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return eventJson;
        }

    }


    public static class ModuleTracker {
        public static void trackModule(String moduleName, String alias, String className) {
            // Always uses method code 1 with only the "pvn" value.
            String moduleJson = buildModuleJson(moduleName, alias, className, null);
            if (!TextUtils.isEmpty(moduleJson)) {
                callHostService("TrackService", 1, moduleJson);
            }
        }

        /**
         * @param values  eg:
         *                values.put("key1", "value1") ;上报格式{"moduleName":"","alias":"","className":"","values":{"key1":"value1"}
         */
        public static void trackModule(String moduleName, String alias, String className, HashMap<String, String> values) {
            // Uses method code 2 even when values is null, in which case only "pvn" is sent.
            String moduleJson = buildModuleJson(moduleName, alias, className, values);
            if (!TextUtils.isEmpty(moduleJson)) {
                callHostService("TrackService", 2, moduleJson);
            }
        }

        /**
         * Mirrors buildEventJson: it writes "pvn" into the caller's HashMap, drops entries with
         * null values and returns null after a JSONException.
         */
        private static String buildModuleJson(String moduleName, String alias, String className, HashMap<String, String> values) {
            if(values == null){
                values = new HashMap<>();
            }
            values.put("pvn", pluginVersion);

            String moduleJson = null;
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("moduleName", moduleName);
                jsonObject.put("alias", alias);
                jsonObject.put("className", className);

                JSONObject valuesObject = new JSONObject();
                if(!CollectionUtils.isEmpty(values)){
                    for(Map.Entry<String, String> entry : values.entrySet()){
                        valuesObject.put(entry.getKey(), entry.getValue());
                    }
                }
                jsonObject.put("values", valuesObject);
                moduleJson = jsonObject.toString();

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return moduleJson;
        }
    }
}
