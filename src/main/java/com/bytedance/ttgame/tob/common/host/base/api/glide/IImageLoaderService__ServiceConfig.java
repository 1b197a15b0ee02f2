/*
 * Describes one service binding for the service framework: the image loader API name, the
 * implementing class name, a not-lifecycle flag and a factory. The names are plain strings the
 * compiler does not check, so they must stay in step with the class newInstance builds.
 */
package com.bytedance.ttgame.tob.common.host.base.api.glide;

import com.bytedance.ttgame.tob.common.plugin.base.impl.glide.GlideImageLoaderService;
import com.bytedance.ttgame.tob.framework.service.annotation.IServiceConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class IImageLoaderService__ServiceConfig implements IServiceConfig<IImageLoaderService> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String getApiName() {
        return "com.bytedance.ttgame.tob.common.host.base.api.glide.IImageLoaderService";
    }

    public String getImplName() {
        return "com.bytedance.ttgame.tob.common.plugin.base.impl.glide.GlideImageLoaderService";
    }

    /**
     * False marks this binding as not a lifecycle service, unlike the sync and A/B test bindings.
     */
    public boolean isLifecycle() {
        return false;
    }

    /**
     * A patch result wins and the built-in implementation is never created. Without a patch every
     * call builds a new GlideImageLoaderService.
     */
    public IImageLoaderService newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "c9da5224894479407ae5867ea5b73931");
        if (result != null) {
            return (IImageLoaderService) result.result;
        }
        return new GlideImageLoaderService();
    }
}
