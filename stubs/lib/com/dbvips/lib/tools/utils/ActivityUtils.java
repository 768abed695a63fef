/*
 * Stand-in for the dbvips tools library (com.dbvips.lib.tools), which no registry serves: starts
 * activities from the activity on top of AppManager's stack, or from the Application in a new task
 * when none is alive. A Bundle passed with a class goes into the intent's extras.
 */
package com.dbvips.lib.tools.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void startActivity(Class<? extends Activity> clz) {
        start(intentOf(null, clz), false, 0, 0);
    }

    public static void startActivity(Class<? extends Activity> clz, Bundle extras) {
        start(intentOf(extras, clz), false, 0, 0);
    }

    public static void startActivity(Bundle extras, Class<? extends Activity> clz) {
        start(intentOf(extras, clz), false, 0, 0);
    }

    public static void startActivity(Bundle extras, Class<? extends Activity> clz, int enterAnim, int exitAnim) {
        start(intentOf(extras, clz), true, enterAnim, exitAnim);
    }

    public static void startActivity(Intent intent) {
        start(intent, false, 0, 0);
    }

    public static void startActivity(Intent intent, int enterAnim, int exitAnim) {
        start(intent, true, enterAnim, exitAnim);
    }

    private static Intent intentOf(Bundle extras, Class<? extends Activity> clz) {
        Intent intent = new Intent(Utils.getApp(), clz);
        if (extras != null) intent.putExtras(extras);
        return intent;
    }

    private static void start(Intent intent, boolean withAnim, int enterAnim, int exitAnim) {
        Activity top = AppManager.getAppManager().currentActivity();
        Context context = top != null && !top.isFinishing() ? top : Utils.getApp();
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (withAnim && context instanceof Activity) {
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        }
    }
}
