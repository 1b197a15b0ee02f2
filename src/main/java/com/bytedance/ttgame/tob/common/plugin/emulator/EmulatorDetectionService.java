/*
 * Exposes emulator detection as a lifecycle service that forwards to the shared EmulatorDetector
 * instance. onInit, given a context, logs and applies the detector's report tags; detectAndReport
 * hands the whole detection and reporting to the detector. Neither method keeps state of its own,
 * and each returns early if a hot patch handles the call.
 */
package com.bytedance.ttgame.tob.common.plugin.emulator;

import android.content.Context;

import com.bytedance.ttgame.tob.common.host.base.api.service.AbsLifecycleService;
import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.volcengine.zeus.transform.ZeusTransformUtils;

import jaldalix.common.plugin.EmulatorDetector;

public class EmulatorDetectionService extends AbsLifecycleService implements IEmulatorDetectionService {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void onInit(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false,
                "2529e28a0a821e4780b4807898c50c42") != null) {
            return;
        }
        // The second hook check passes the context already wrapped for the plugin rather than the
        // raw one.
        if (PatchProxy.proxy(new Object[]{(Context) ZeusTransformUtils.wrapperContextForParams(context, Context.class,
                "jaldalix.plugin.common")}, this, changeQuickRedirect, false, "2529e28a0a821e4780b4807898c50c42") != null) {
            return;
        }
        ALogger.i("EmulatorDetectionService", "onInit");
        EmulatorDetector.getInstance().applyReportTags();
    }

    @Override
    public void detectAndReport() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "00c2fd3b9457af0ad1718d80c3a82f58") != null) {
            return;
        }
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                "00c2fd3b9457af0ad1718d80c3a82f58") != null) {
            return;
        }
        EmulatorDetector.getInstance().detectAndReport();
    }
}
