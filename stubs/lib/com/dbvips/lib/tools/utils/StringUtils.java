/*
 * Stand-in for the dbvips tools library (com.dbvips.lib.tools), which no registry serves: string checks.
 */
package com.dbvips.lib.tools.utils;

public final class StringUtils {

    private StringUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
