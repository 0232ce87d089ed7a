package com.solnorix.utils.date;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats dates and epoch milliseconds with SimpleDateFormat patterns.
 */
public final class DateUtil {

    /**
     * Used for an empty pattern; it has no separators, so the result can go into a file name.
     */
    private static final String DEFAULT_PATTERN = "yyyyMMddHHmmss";

    private DateUtil() {
    }

    public static String getCurrentDate(String pattern) {
        return format(new Date(), pattern);
    }

    /**
     * Same as format(long, String).
     */
    public static String formatTime(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    public static String format(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    public static String format(Date date, String pattern) {
        // A null or empty pattern falls back to DEFAULT_PATTERN.
        if (TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_PATTERN;
        }
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. An
        // invalid pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
