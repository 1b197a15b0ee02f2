/*
 * Looks up the app-log service lazily on first use and reuses it after that; init reads that
 * service's device id and sends it back as header info.
 */
package jaldalix.common.plugin

import com.bytedance.ttgame.tob.common.host.base.api.applog.IAppLogService
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager
import kotlin.jvm.JvmStatic

object AppLogHelper {

    private val appLogServiceLazy = lazy {
        fetchAppLogService()
    }

    @JvmStatic
    fun getAppLogService(): IAppLogService {
        return appLogServiceLazy.value
    }

    fun init() {
        val map = hashMapOf<String, String>()
        // A null device id becomes an empty string, so the header map always holds this key.
        map["device_id"] = getAppLogService().did ?: ""

        getAppLogService().setHeaderInfo(map)
    }

    @JvmStatic
    fun release() {
    }

    private fun fetchAppLogService(): IAppLogService {
        return ServiceManager.getService(IAppLogService::class.java)
    }

}
