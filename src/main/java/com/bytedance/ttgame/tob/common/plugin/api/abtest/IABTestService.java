package com.bytedance.ttgame.tob.common.plugin.api.abtest;

import com.bytedance.ttgame.tob.framework.service.annotation.ILifecycleService;

/**
 * Remote settings and A/B test updates; its service config reports it as a lifecycle service.
 */
public interface IABTestService extends ILifecycleService {
    void registerListener(ABSettingUpdateListener listener);
}
