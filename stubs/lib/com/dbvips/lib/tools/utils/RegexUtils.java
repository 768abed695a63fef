/*
 * Stand-in for the dbvips tools library (com.dbvips.lib.tools), which no registry serves: pattern checks.
 */
package com.dbvips.lib.tools.utils;

import java.util.regex.Pattern;

public final class RegexUtils {

    private static final Pattern INTEGER = Pattern.compile("^-?\\d+$");

    private RegexUtils() {
    }

    /** True when the whole input is a whole number, optionally negative. */
    public static boolean isInteger(CharSequence input) {
        return input != null && INTEGER.matcher(input).matches();
    }
}
