/*
 * Stand-in for the dbvips tools library (com.dbvips.lib.tools), which no registry serves: debug logs
 * of any values, joined by spaces, under the tag "LogUtils".
 */
package com.dbvips.lib.tools.utils;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    public static void d(Object... contents) {
        StringBuilder text = new StringBuilder();
        for (Object content : contents) {
            if (text.length() > 0) text.append(' ');
            text.append(content);
        }
        Log.d("LogUtils", text.toString());
    }
}
