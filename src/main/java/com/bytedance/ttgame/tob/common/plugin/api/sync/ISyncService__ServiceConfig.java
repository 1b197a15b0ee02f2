/*
 * Registers the sync service binding with the service framework as a lifecycle service, giving its
 * API and implementation class names as plain strings.
 */
package com.bytedance.ttgame.tob.common.plugin.api.sync;

import com.bytedance.ttgame.tob.common.plugin.base.impl.sync.SyncService;
import com.bytedance.ttgame.tob.framework.service.annotation.IServiceConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ISyncService__ServiceConfig implements IServiceConfig<ISyncService> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String getApiName() {
        return "com.bytedance.ttgame.tob.common.plugin.api.sync.ISyncService";
    }

    public String getImplName() {
        return "com.bytedance.ttgame.tob.common.plugin.base.impl.sync.SyncService";
    }

    public boolean isLifecycle() {
        return true;
    }

    /**
     * A non-null hot patch result is returned in place of the built-in service; otherwise each
     * call constructs a new SyncService.
     */
    public ISyncService newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "3ac865e5504424c7199d26efe10b5771");
        if (result != null) {
            return (ISyncService) result.result;
        }
        return new SyncService();
    }
}
