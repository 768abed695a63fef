// Stand-in for the XUI library (com.xuexiang.xui), which no registry serves: short toasts (android.widget.Toast)
// on the application context, posted to the main thread when called from another.
package com.xuexiang.xui.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.xuexiang.xui.XUI;

public final class XToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private XToastUtils() {
    }

    public static void toast(String message) {
        show(message);
    }

    public static void success(String message) {
        show(message);
    }

    private static void show(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(XUI.getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> show(message));
        }
    }
}
