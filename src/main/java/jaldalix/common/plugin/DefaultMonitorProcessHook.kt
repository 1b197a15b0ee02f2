/*
 * Passes each finished request's duration, send time, url, remote ip, log id, status, extras and
 * success and download flags unchanged to TTNetMonitorUtils.reportNetworkApiSla; the context given
 * to the constructor is not kept.
 */
package jaldalix.common.plugin

import android.content.Context
import com.bytedance.ttnet.IMonitorProcessHook
import org.json.JSONObject

/**
 * TTNet's monitor hook: hands each finished request to the SLA report.
 */
class DefaultMonitorProcessHook(@Suppress("UNUSED_PARAMETER") context: Context) : IMonitorProcessHook {
    override fun onRequestFinished(
        duration: Long, sendTime: Long, url: String?, remoteIp: String?, logId: String?,
        status: Int, extras: JSONObject?, success: Boolean, download: Boolean
    ) {
        TTNetMonitorUtils.reportNetworkApiSla(duration, sendTime, url, remoteIp, logId, status, extras, success, download)
    }
}
