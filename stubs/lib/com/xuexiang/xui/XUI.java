// Stand-in for the XUI library (com.xuexiang.xui), which no registry serves: the library's entry point. The app
// never calls an init method, so the application context is taken from the tools library's Utils (set by
// BaseApplication) the first time it is needed.
package com.xuexiang.xui;

import android.content.Context;
import android.graphics.Typeface;

import com.dbvips.lib.tools.utils.Utils;
import com.xuexiang.xui.logs.UILog;

public final class XUI {
    private XUI() {
    }

    public static Context getContext() {
        return Utils.getApp();
    }

    /** Turns the library's log (UILog) on or off. */
    public static void debug(boolean isDebug) {
        UILog.debug(isDebug);
    }

    /** The app sets no font of its own, so this is the platform default. */
    public static Typeface getDefaultTypeface() {
        return Typeface.DEFAULT;
    }
}
