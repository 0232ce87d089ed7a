/*
 * Accepts only eleven-digit strings that begin with 1; null and empty input return false before
 * the pattern is used.
 */
package com.solnorix.utils.validate;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Phone number format checks.
 */
public final class PhoneValidator {

    /**
     * 11 digits starting with 1.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    private PhoneValidator() {
    }

    public static boolean isMobile(String number) {
        return !TextUtils.isEmpty(number) && MOBILE.matcher(number).matches();
    }
}
