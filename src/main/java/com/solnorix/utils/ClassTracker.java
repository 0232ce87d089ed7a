package com.solnorix.utils;

/**
 * Debug tracking of singletons: logs the name of each one when it is created.
 */
public final class ClassTracker {

    private static final String TAG = "ClassTracker";

    private ClassTracker() {
    }

    public static void track(String name) {
        // Logged at debug level under this class's TAG.
        LogUtil.d(TAG, "created " + name);
    }
}
