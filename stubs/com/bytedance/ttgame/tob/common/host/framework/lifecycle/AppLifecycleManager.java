// Stand-in for the SDK host's app lifecycle manager: counts the app's started activities and tells
// the listeners when the app comes to the foreground (the first activity started).
package com.bytedance.ttgame.tob.common.host.framework.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bytedance.ttgame.tob.common.host.base.api.core.ICoreDataService;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppLifecycleManager implements Application.ActivityLifecycleCallbacks {
    private static AppLifecycleManager instance;

    private final Application app;
    private final List<LifecycleAdapter> listeners = new CopyOnWriteArrayList<>();
    private int startedActivities;

    private AppLifecycleManager(Application app) {
        this.app = app;
    }

    /** One per app (the core data's app context), as one per process in the host. */
    public static synchronized AppLifecycleManager getInstance() {
        Application app = (Application) ServiceManager.getService(ICoreDataService.class)
                .getAppContext().getApplicationContext();
        if (instance == null || instance.app != app) {
            instance = new AppLifecycleManager(app);
            app.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public void registerLifecycleListener(LifecycleAdapter listener) {
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            for (LifecycleAdapter listener : listeners) {
                listener.enterForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedActivities > 0) {
            startedActivities--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /** A lifecycle listener; override what it needs. */
    public static class LifecycleAdapter {
        public void enterForeground() {
        }
    }
}
