/*
 * Registers the emulator detection binding with the service framework: the interface and
 * EmulatorDetectionService as name strings, a lifecycle flag and a factory. The framework builds
 * the service through newInstance, which takes a hot patch result when one exists and otherwise
 * constructs EmulatorDetectionService directly.
 */
package com.bytedance.ttgame.tob.common.plugin.emulator;

import com.bytedance.ttgame.tob.framework.service.annotation.IServiceConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.volcengine.zeus.transform.ZeusTransformUtils;

public class IEmulatorDetectionService__ServiceConfig implements IServiceConfig<IEmulatorDetectionService> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String getApiName() {
        return "com.bytedance.ttgame.tob.common.plugin.emulator.IEmulatorDetectionService";
    }

    public String getImplName() {
        return "com.bytedance.ttgame.tob.common.plugin.emulator.EmulatorDetectionService";
    }

    /**
     * True matches EmulatorDetectionService extending AbsLifecycleService and the interface
     * extending ILifecycleService.
     */
    public boolean isLifecycle() {
        return true;
    }

    public IEmulatorDetectionService newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "9a453620c0c7e5fe6ae2a2c3a81e15bf");
        if (result != null) {
            return (IEmulatorDetectionService) result.result;
        }
        // A patch result reaching this point is checked against IEmulatorDetectionService for the
        // plugin before it is returned.
        PatchProxyResult result1 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "9a453620c0c7e5fe6ae2a2c3a81e15bf");
        if (result1 != null) {
            return (IEmulatorDetectionService) ZeusTransformUtils.preCheckCast(result1.result,
                    IEmulatorDetectionService.class, "jaldalix.plugin.common");
        }
        // Without a patch each call returns a new instance, so any sharing depends on the caller
        // keeping it.
        return new EmulatorDetectionService();
    }
}
