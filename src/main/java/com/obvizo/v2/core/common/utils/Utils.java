package com.obvizo.v2.core.common.utils;

/**
 * Small helpers on plain values.
 */
public class Utils {

    public static boolean isStringNonNull(String value) {
        // Returns false for null and for the empty string alike.
        return value != null && !value.isEmpty();
    }
}
