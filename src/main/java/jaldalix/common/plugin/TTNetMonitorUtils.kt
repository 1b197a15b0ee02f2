/*
 * Reports per-request network SLA events to the host's log channel. reportNetworkApiSla splits the
 * URL into host and path, drops requests whose host and path match no NetworkApiSlaConfig
 * whitelist entry, and hands a copy of the extra data to SlaLogSender. The sender then applies the
 * enable switch and per-outcome sampling, chooses whether to keep the extra data, adds fixed
 * fields and sends the result as the osdk_network_api_sla event.
 */
package jaldalix.common.plugin

import android.net.Uri
import com.bytedance.ttgame.tob.common.host.base.api.core.ICoreDataService
import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager
import java.util.concurrent.ThreadLocalRandom
import org.json.JSONObject

object TTNetMonitorUtils {

    private const val TAG = "TTNetMonitorUtils"

    private const val SLA_EVENT_NAME = "osdk_network_api_sla"

    private const val KEY_STATUS = "status"
    private const val KEY_RESULT = "result"
    private const val KEY_URL = "url"
    private const val KEY_URL_HOST = "url_host"
    private const val KEY_URL_PATH = "url_path"
    private const val KEY_DURATION = "duration"
    private const val KEY_SEND_TIME = "send_time"
    private const val KEY_REMOTE_IP = "remote_ip"
    private const val KEY_LOG_ID = "log_id"
    private const val KEY_DOWNLOAD = "download"
    private const val RESULT_SUCCESS = "success"
    private const val RESULT_FAIL = "fail"


    /**
     * Entry point for a finished request; success and status describe its outcome, and data is
     * optional extra fields that may be merged into the event.
     */
    fun reportNetworkApiSla(
        duration: Long, sendTime: Long, url: String?, remoteIp: String?, logId: String?,
        status: Int, data: JSONObject?, success: Boolean, download: Boolean
    ) {
        var host = ""
        var path = ""
        try {
            // If parsing throws, host and path both stay empty and the whitelist check still runs
            // on them.
            val uri = Uri.parse(url)
            host = uri.host?:""
            path = uri.path?:""
        } catch (ignored: Throwable) {
        }
        ALogger.d(TAG, "onNetworkApiSla, status = $status, log_id = $logId, success = $success, " +
                "url = $host $path, download = $download")

        // API whitelist filter
        if (!isMonitoredUrl(host, path)) {
            return
        }

        SlaLogSender.sendAppLog(
            duration, sendTime, url, host, path, remoteIp, logId, status,
            copyJson(data), success, download
        )
    }

    /**
     * Matching is by substring, not equality: a request passes if any whiteHost entry occurs
     * anywhere in the host, or any whitePath entry occurs anywhere in the path.
     */
    private fun isMonitoredUrl(host: String, path: String): Boolean {
        for (h in NetworkApiSlaConfig.getInstance().whiteHost) {
            if (host.contains(h)) {
                return true
            }
        }
        for (p in NetworkApiSlaConfig.getInstance().whitePath) {
            if (path.contains(p)) {
                return true
            }
        }
        return false
    }

    /**
     * Round-trips through toString so the sender's later put calls write into an independent
     * object rather than the caller's; null or a failed parse gives an empty object.
     */
    private fun copyJson(data: JSONObject?): JSONObject {
        if (data == null) {
            return JSONObject()
        }
        return try {
            JSONObject(data.toString())
        } catch (ignored : Throwable) {
            JSONObject()
        }
    }


    internal object SlaLogSender {
        fun sendAppLog(
            duration: Long, sendTime: Long, url: String?, host: String, path: String,
            remoteIp: String?, logId: String?, status: Int,
            data: JSONObject?, success: Boolean, download: Boolean
        ) {
            if (NetworkApiSlaConfig.getInstance().appLogEnable) {
                // Failures while sampling, building or sending the event are caught and logged as
                // a warning, so they do not reach the reporter.
                try {
                    if (!shouldSample(success)) {
                        return
                    }
                    // Extra data is kept when appLogExtra is on, or for failures when
                    // appLogExtraFail is on; otherwise only the fixed fields are sent.
                    val logObject = if (NetworkApiSlaConfig.getInstance().appLogExtra || !success && NetworkApiSlaConfig.getInstance().appLogExtraFail) {
                        data ?: JSONObject()
                    } else {
                        JSONObject()
                    }
                    // The fixed fields are written after the extra data, so they replace any keys
                    // in data that have the same names.
                    logObject.put(KEY_STATUS, status)
                    logObject.put(KEY_RESULT, if (success) RESULT_SUCCESS else RESULT_FAIL)
                    logObject.put(KEY_URL_HOST, host)
                    logObject.put(KEY_URL_PATH, path)
                    logObject.put(KEY_DURATION, duration)
                    logObject.put(KEY_SEND_TIME, sendTime)
                    // With org.json, putting a null remoteIp or logId removes that key rather than
                    // storing null.
                    logObject.put(KEY_REMOTE_IP, remoteIp)
                    logObject.put(KEY_LOG_ID, logId)
                    logObject.put(KEY_DOWNLOAD, download)
                    val logService = ServiceManager.getService(ICoreDataService::class.java)
                    logService.sendLog(SLA_EVENT_NAME, logObject)
                } catch (ignored: Throwable) {
                    ALogger.w(TAG, "AppLogEvent error", ignored)
                }
            }
        }

        /**
         * Events whose outcome switch (appLogSuccess or appLogFail) is off are always dropped. For
         * enabled outcomes, a sample of n greater than 0 keeps an event only when nextInt(n)
         * returns 0, about one in n; for example, n = 10 keeps roughly 10%. A sample of 0 or less
         * keeps every event.
         */
        private fun shouldSample(success: Boolean): Boolean {
            if ((success && NetworkApiSlaConfig.getInstance().appLogSuccess) || (!success && NetworkApiSlaConfig.getInstance().appLogFail)) {
                val sample = if (success) NetworkApiSlaConfig.getInstance().appLogSuccessSample else NetworkApiSlaConfig.getInstance().appLogFailSample
                if (sample > 0 && ThreadLocalRandom.current().nextInt(sample) != 0) {
                    return false
                }
            } else {
                return false
            }
            return true
        }
    }

}
