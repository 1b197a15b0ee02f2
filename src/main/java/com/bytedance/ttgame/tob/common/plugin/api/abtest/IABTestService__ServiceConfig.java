/*
 * Registers the A/B test service binding: API and implementation names as strings, a factory that
 * prefers a hot patch result, and a lifecycle flag. The returned names must match the real
 * classes, since the compiler does not check them.
 */
package com.bytedance.ttgame.tob.common.plugin.api.abtest;

import com.bytedance.ttgame.tob.common.plugin.base.impl.abtest.ABTestService;
import com.bytedance.ttgame.tob.framework.service.annotation.IServiceConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IABTestService__ServiceConfig implements IServiceConfig<IABTestService> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String getApiName() {
        return "com.bytedance.ttgame.tob.common.plugin.api.abtest.IABTestService";
    }

    public String getImplName() {
        return "com.bytedance.ttgame.tob.common.plugin.base.impl.abtest.ABTestService";
    }

    /**
     * True marks this binding as a lifecycle service.
     */
    public boolean isLifecycle() {
        return true;
    }

    public IABTestService newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "0b2d5afc98f9c376c4a19956bc5a6725");
        if (result != null) {
            return (IABTestService) result.result;
        }
        // Without a patch, every call builds a new ABTestService.
        return new ABTestService();
    }
}
