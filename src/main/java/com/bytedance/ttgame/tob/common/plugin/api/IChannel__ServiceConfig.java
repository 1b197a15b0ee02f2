/*
 * Binds the channel API to RealChannel for the service framework, naming both classes as strings
 * and supplying a factory. newInstance asks the hot patch hook first and otherwise builds
 * RealChannel, so each unpatched call gives a fresh object.
 */
package com.bytedance.ttgame.tob.common.plugin.api;

import com.bytedance.ttgame.tob.common.plugin.main.RealChannel;
import com.bytedance.ttgame.tob.framework.service.annotation.IServiceConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.volcengine.zeus.transform.ZeusTransformUtils;

public class IChannel__ServiceConfig implements IServiceConfig<IChannel> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String getApiName() {
        return "com.bytedance.ttgame.tob.common.plugin.api.IChannel";
    }

    public String getImplName() {
        return "com.bytedance.ttgame.tob.common.plugin.main.RealChannel";
    }

    public boolean isLifecycle() {
        return false;
    }

    public IChannel newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "a9b5e2df50320a194942f010e973ab19");
        if (result != null) {
            return (IChannel) result.result;
        }
        // The hook is asked a second time with the same key; a result here is checked against
        // IChannel for the plugin through preCheckCast before it is returned.
        PatchProxyResult result1 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "a9b5e2df50320a194942f010e973ab19");
        if (result1 != null) {
            return (IChannel) ZeusTransformUtils.preCheckCast(result1.result, IChannel.class, "jaldalix.plugin.common");
        }
        return new RealChannel();
    }
}
