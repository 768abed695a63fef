// Stand-in for the XUI library (com.xuexiang.xui), which no registry serves: resource look-ups.
package com.xuexiang.xui.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ResUtils {
    private ResUtils() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static String[] getStringArray(Context context, int arrayRes) {
        return context.getResources().getStringArray(arrayRes);
    }
}
