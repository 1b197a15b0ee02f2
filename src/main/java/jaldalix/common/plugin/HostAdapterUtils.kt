/*
 * Reads host-side values from the ICoreDataService obtained through ServiceManager, shielding
 * callers from hosts that lack the service or property: each getter catches any Throwable and
 * returns a fixed default instead (0, "osdk", false). Three of the four fallbacks are logged
 * through logFallback.
 */
package jaldalix.common.plugin

import com.bytedance.ttgame.tob.common.host.base.api.core.ICoreDataService
import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager

object HostAdapterUtils {

    private const val TAG = "HostAdapterUtils"

    fun getOsdkPkgType(): Int {
        return try {
            ServiceManager.getService(ICoreDataService::class.java).config.osdkPkgType
        } catch (ignored: Throwable) {
            logFallback("getOsdkPkgType", "0")
            0
        }
    }

    fun getEnv(): String {
        return try {
            ServiceManager.getService(ICoreDataService::class.java).env
        } catch (ignored: Throwable) {
            logFallback("getEnv", "osdk")
            "osdk"
        }
    }


    fun isRunningCloud(): Boolean {
        return try {
            ServiceManager.getService(ICoreDataService::class.java).isRunningCloud
        } catch (ignored: Throwable) {
            logFallback("isRunningCloud", "false")
            false
        }
    }

    fun getIsCloudGameValue(): Int {
        return try {
            ServiceManager.getService(ICoreDataService::class.java).isCloudGameValue
        } catch (ignored: Throwable) {
            // No log here; the fallback derives the value from isRunningCloud, so true gives 1 and
            // false, including that method's own fallback, gives 0.
            if (isRunningCloud()) 1 else 0
        }
    }


    private fun logFallback(method: String, value: String) {
        ALogger.d(TAG, "call $method, but host has not this method, return default value $value")
    }

}
