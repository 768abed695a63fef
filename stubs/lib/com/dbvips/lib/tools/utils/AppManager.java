/*
 * Stand-in for the dbvips tools library (com.dbvips.lib.tools), which no registry serves: the stack of
 * the app's live activities, fed by the lifecycle callbacks that Utils.init registers. The last
 * activity created or resumed is on top.
 */
package com.dbvips.lib.tools.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private final LinkedList<Activity> stack = new LinkedList<>();

    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            toTop(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            toTop(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            stack.remove(activity);
        }
    };

    private Application app;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    /** Starts tracking the activities of app (a new Application starts with an empty stack). */
    void attach(Application app) {
        if (this.app != null) this.app.unregisterActivityLifecycleCallbacks(callbacks);
        stack.clear();
        this.app = app;
        app.registerActivityLifecycleCallbacks(callbacks);
    }

    private void toTop(Activity activity) {
        stack.remove(activity);
        stack.addLast(activity);
    }

    /** The activity on top of the stack, or null when none is alive. */
    public Activity currentActivity() {
        return stack.isEmpty() ? null : stack.getLast();
    }

    /** Finishes every live activity of the class cls. */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(stack)) {
            if (activity.getClass().equals(cls) && !activity.isFinishing()) activity.finish();
        }
    }

    /** Finishes every live activity. */
    void finishAllActivity() {
        List<Activity> all = new ArrayList<>(stack);
        for (Activity activity : all) {
            if (!activity.isFinishing()) activity.finish();
        }
    }
}
