package com.solnorix.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log; calls without a tag use {@link #TAG}.
 */
public final class LogUtil {

    private static final String TAG = "LogUtil";

    private LogUtil() {
    }

    /**
     * log uses the info level and d uses the debug level.
     */
    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void log(String tag, String msg) {
        // String.valueOf logs a null msg as "null" instead of passing null on.
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Without args the format is logged as it is, so a message that contains '%' does not throw.
     */
    public static void logFormat(String tag, String format, Object... args) {
        // With args, a format that does not match them throws from String.format.
        log(tag, args == null || args.length == 0 ? format : String.format(format, args));
    }
}
