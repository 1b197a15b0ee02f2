package jaldalix.common.plugin

import android.net.Uri
import com.bytedance.ttgame.tob.common.host.base.api.core.IPluginContext
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Common query parameters: those of the handlers added through the net utils, asked for on each
 * use, and the sdk params a caller gives.
 */
object CommonParamsHelper {
    private val handlers = CopyOnWriteArrayList<IPluginContext.NetUtils.ICommonParamsHandler>()

    fun addCommonParamsHandler(handler: IPluginContext.NetUtils.ICommonParamsHandler) {
        handlers.add(handler)
    }

    /**
     * The url with the sdk params, then each handler's params, appended as query parameters.
     */
    fun addCommonParams(url: String, isApi: Boolean, sdkParams: MutableMap<String, String>?): String {
        val builder = Uri.parse(url).buildUpon()
        sdkParams?.forEach { (k, v) -> builder.appendQueryParameter(k, v) }
        handlerParams().forEach { (k, v) -> builder.appendQueryParameter(k, v) }
        return builder.build().toString()
    }

    /**
     * The handlers' params as one query string, for example "channel=x&uid=1"; empty without any.
     */
    fun getCustomParams(): String {
        val builder = Uri.Builder()
        handlerParams().forEach { (k, v) -> builder.appendQueryParameter(k, v) }
        return builder.build().encodedQuery ?: ""
    }

    private fun handlerParams(): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        handlers.forEach { handler -> handler.commonParams?.let { params.putAll(it) } }
        return params
    }
}
