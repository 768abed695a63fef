/*
 * Stand-in for the dbvips tools library (com.dbvips.lib.tools), which no registry serves: holds the
 * Application for the other utils and, from init on, tracks its activities in AppManager.
 */
package com.dbvips.lib.tools.utils;

import android.app.Application;

public final class Utils {

    private static Application sApp;

    private Utils() {
    }

    public static void init(Application app) {
        if (app == null || app == sApp) return;
        sApp = app;
        AppManager.getAppManager().attach(app);
    }

    public static Application getApp() {
        if (sApp == null) throw new IllegalStateException("Utils.init(Application) has not been called");
        return sApp;
    }
}
