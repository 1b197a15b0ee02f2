/*
 * Runs emulator detection as one step of the SDK init chain and then lets the chain continue,
 * whatever the detection did.
 */
package jaldalix.common.plugin

import android.app.Activity

import com.bytedance.ttgame.tob.common.host.base.api.core.InitInterceptor
import com.bytedance.ttgame.tob.common.plugin.emulator.IEmulatorDetectionService
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager
import com.volcengine.zeus.transform.ZeusTransformUtils

import kotlin.jvm.functions.Function2

/**
 * 在 SDK 初始化链中插入模拟器检测拦截器
 */
class EmulatorInitInterceptor : InitInterceptor {

    override fun intercept(activity: Activity, callback: Function2<Boolean, String?, Unit>) {
        val activity = ZeusTransformUtils.wrapperContextForParams(activity, Activity::class.java, "jaldalix.plugin.common") as Activity
        val callback = ZeusTransformUtils.wrapperContextForParams(callback, Function2::class.java, "jaldalix.plugin.common") as Function2<Boolean, String?, Unit>
        // A null service skips detection, and any Throwable from the lookup or the detection is
        // caught so that initialization goes on.
        try {
            val service = ZeusTransformUtils.preCheckCast(ServiceManager.getService(IEmulatorDetectionService::class.java), IEmulatorDetectionService::class.java, "jaldalix.plugin.common") as IEmulatorDetectionService?
            service?.detectAndReport()
        } catch (e: Throwable) {
            // 不阻塞主链
        }
        // Reports success with no message in every case, including after a caught failure.
        callback(true, null)
    }
}
