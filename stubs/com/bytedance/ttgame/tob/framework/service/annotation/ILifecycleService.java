package com.bytedance.ttgame.tob.framework.service.annotation;

import android.content.Context;

/**
 * Stand-in for the host service framework: a service that hears the lifecycle events the service
 * manager dispatches ("application_create", "prepare", "init").
 */
public interface ILifecycleService {
    void onApplicationCreate(Context context);

    void onPrepare(Context context);

    void onInit(Context context);
}
