/*
 * Lifecycle service contract with one method that runs emulator detection and reporting.
 */
package com.bytedance.ttgame.tob.common.plugin.emulator;

import com.bytedance.ttgame.tob.framework.service.annotation.ILifecycleService;

public interface IEmulatorDetectionService extends ILifecycleService {
    void detectAndReport();
}
