// Stand-in for the XUI library (com.xuexiang.xui), which no registry serves: the library's log, written to
// android.util.Log under the tag "XUI" while debugging is on (XUI.debug); errors are always written.
package com.xuexiang.xui.logs;

import android.util.Log;

public final class UILog {
    private static final String TAG = "XUI";
    private static boolean sDebug = true;

    private UILog() {
    }

    public static void debug(boolean isDebug) {
        sDebug = isDebug;
    }

    public static void d(String msg) {
        if (sDebug) Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
