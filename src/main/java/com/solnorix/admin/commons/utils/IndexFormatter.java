package com.solnorix.admin.commons.utils;

/**
 * Display form of a list row number; rows are shown as "1", "2", ... as passed in.
 */
public class IndexFormatter {

    public static String format(String index) {
        // Returned unchanged; null stays null.
        return index;
    }
}
