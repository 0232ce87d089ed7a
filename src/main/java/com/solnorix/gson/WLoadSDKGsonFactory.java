package com.solnorix.gson;

import com.google.gson.Gson;

/**
 * Supplies the one Gson instance shared by the plugin's JSON code.
 */
public final class WLoadSDKGsonFactory {

    /**
     * Gson instances are thread-safe, so one is shared by all callers.
     */
    private static final Gson GSON = new Gson();

    private WLoadSDKGsonFactory() {
    }

    public static Gson getInstance() {
        return GSON;
    }
}
