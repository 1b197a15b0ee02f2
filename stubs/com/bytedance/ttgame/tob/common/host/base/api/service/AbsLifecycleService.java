package com.bytedance.ttgame.tob.common.host.base.api.service;

import android.content.Context;

import com.bytedance.ttgame.tob.framework.service.annotation.ILifecycleService;

/**
 * Stand-in for the SDK host's lifecycle service base: every event is ignored unless overridden.
 */
public abstract class AbsLifecycleService implements ILifecycleService {
    @Override
    public void onApplicationCreate(Context context) {
    }

    @Override
    public void onPrepare(Context context) {
    }

    @Override
    public void onInit(Context context) {
    }
}
