/*
 * Sends operator-action records through OperateActionPushRequest, each made of a type tag, a JSON
 * actionInfo string and a remark. Map changes are sent with no activity and nothing observes the
 * result. Business-phone reports show a progress indicator and call the optional Callback once the
 * request ends in either success or error, so the caller learns the request ended without being
 * told how.
 */
package com.solnorix.phantom.plugin.consignorbusiness.helper;

import android.app.Activity;

import com.solnorix.phantom.plugin.consignorbusiness.bean.MapChangeBean;
import com.solnorix.phantom.plugin.consignorbusiness.request.OperateActionPushRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsignorReporter {
    public static void reportMapChange(MapChangeBean mapChangeBean, String remark) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "c_change_map");
        params.put("actionInfo", toJson(mapChangeBean));
        params.put("remark", remark);
        // Passing null gives the request no activity, and neither success nor failure is handled
        // here.
        new OperateActionPushRequest(null, params).execute();
    }


    /**
     * A null bean yields an empty actionInfo string instead of JSON.
     */
    private static String toJson(MapChangeBean mapChangeBean) {
        if (mapChangeBean != null) {
            return com.solnorix.json.JsonConverter.getInstance().toJson(mapChangeBean);
        }
        return "";
    }

    public static void reportBusinessPhone(Activity activity, long userId,
                                           String phone, String remark, final Callback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", "c_business_phone");
        params.put("actionInfo", buildPhoneInfo(userId, phone));
        params.put("remark", remark);
        // Each override calls super first, so the base request handling runs before the callback
        // fires.
        new OperateActionPushRequest(activity, params) {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            protected boolean isProgressEnabled() {
                return true;
            }

            @Override
            public void onError(String error, String message) {
                super.onError(error, message);
                if (callback != null) {
                    callback.onFinish();
                }
            }
        }.execute();
    }

    /**
     * Builds a JSON object such as {"userId":7,"user_phone":"..."}; a null phone leaves that key
     * out.
     */
    private static String buildPhoneInfo(long userId, String phone) {
        JSONObject jObject = new JSONObject();
        try {
            jObject.put("userId", userId);
            jObject.put("user_phone", phone);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jObject.toString();
    }

    public interface Callback {
        void onFinish();
    }
}
