/*
 * Stand-in for the dbvips tools library (com.dbvips.lib.tools), which no registry serves: Base64.
 */
package com.dbvips.lib.tools.utils;

import android.util.Base64;

public final class EncodeUtils {

    private EncodeUtils() {
    }

    public static byte[] base64Decode(String input) {
        if (input == null || input.isEmpty()) return new byte[0];
        return Base64.decode(input, Base64.NO_WRAP);
    }
}
