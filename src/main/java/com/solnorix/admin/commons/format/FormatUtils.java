/*
 * Formats doubles to strings with exactly two decimals through one shared DecimalFormat, either as
 * given or after dividing by a thousand.
 */
package com.solnorix.admin.commons.format;

import java.text.DecimalFormat;

/**
 * A format utils
 */
public class FormatUtils {

    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("######0.00");

    /**
     * 格式化double的小数,保留两位小数
     */
    public static String format(double value) {
        return DECIMAL_FORMAT.format(value);
    }

    /**
     * 格式化double的小数，转换到千为单位，保留两位小数
     */
    public static String formatInThousands(double value) {
        // Example: 12345.678 becomes 12.35.
        return DECIMAL_FORMAT.format(value / 1e3);
    }
}
