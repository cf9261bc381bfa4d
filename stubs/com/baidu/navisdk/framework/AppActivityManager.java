// Stand-in for the Baidu navigation SDK's activity tracker: the activity last resumed and not yet
// destroyed, followed through the Application's lifecycle callbacks.
package com.baidu.navisdk.framework;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import com.baidu.platform.comapi.AppHolder;
import java.lang.ref.WeakReference;

public final class AppActivityManager {
    private static AppActivityManager instance;
    private WeakReference<Activity> current = new WeakReference<>(null);

    private AppActivityManager() {
        Application app = AppHolder.get();
        if (app == null) return;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity a, Bundle b) { current = new WeakReference<>(a); }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityResumed(Activity a) { current = new WeakReference<>(a); }
            @Override public void onActivityPaused(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            @Override public void onActivityDestroyed(Activity a) { if (current.get() == a) current = new WeakReference<>(null); }
        });
    }

    public static synchronized AppActivityManager getInstance() {
        if (instance == null) instance = new AppActivityManager();
        return instance;
    }

    public Activity getCurrentActivity() { return current.get(); }
}
