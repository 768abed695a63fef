/*
 * Stand-in for Tencent Bugly (com.tencent.bugly.crashreport), which no registry serves. The real
 * library sends crash reports to an outside server; this one sends nothing, nothing leaves the
 * machine: it only logs.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public final class CrashReport {

    private static final String TAG = "CrashReport";

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i(TAG, "crash reports for " + appId + " (" + context.getPackageName() + ", debug " + isDebug
                + ") stay on this machine: nothing is sent");
    }

    /** Crashes the app on purpose, to try the crash handling. */
    public static void testJavaCrash() {
        Log.i(TAG, "test crash");
        throw new RuntimeException("CrashReport.testJavaCrash: test crash");
    }
}
