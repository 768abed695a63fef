/*
 * Stand-in for the dbvips tools library (com.dbvips.lib.tools), which no registry serves: dp to pixels
 * at the screen's density.
 */
package com.dbvips.lib.tools.utils;

import android.content.res.Resources;

public final class SizeUtils {

    private SizeUtils() {
    }

    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
