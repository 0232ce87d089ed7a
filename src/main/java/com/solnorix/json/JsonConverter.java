package com.solnorix.json;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.solnorix.gson.WLoadSDKGsonFactory;
import com.solnorix.utils.LogUtil;

/**
 * JSON to object and back, on the shared Gson instance.
 */
public final class JsonConverter {

    private static final String TAG = "JsonConverter";
    private static final JsonConverter INSTANCE = new JsonConverter();

    private final Gson gson;

    private JsonConverter() {
        gson = WLoadSDKGsonFactory.getInstance();
    }

    public static JsonConverter getInstance() {
        return INSTANCE;
    }

    /**
     * @return the parsed object, or null for empty or unparsable input
     */
    public <T> T fromJson(String json, Class<T> type) {
        // Null and "" both return null without calling Gson.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (Exception e) {
            LogUtil.e(TAG, "fromJson " + type.getSimpleName() + ": " + e);
            return null;
        }
    }

    public String toJson(Object object) {
        // Null gives the string "null".
        return gson.toJson(object);
    }
}
