package com.solnorix.admin.commons.format;

/**
 * Fills a value into a String.format template, e.g. a string resource with one placeholder.
 */
public class TextFormatter {

    public static String format(String value, String template) {
        // Only the value is passed, so a template with a second placeholder throws.
        return String.format(template, value);
    }
}
