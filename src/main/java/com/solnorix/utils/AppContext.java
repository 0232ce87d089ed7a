package com.solnorix.utils;

import android.content.Context;

/**
 * Holds the application context for code that has no Context of its own; the plugin's
 * Application sets it in onCreate.
 */
public final class AppContext {

    /**
     * Null until setContext runs, so getContext() returns null before that.
     */
    private static Context context;

    private AppContext() {
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        AppContext.context = context;
    }
}
