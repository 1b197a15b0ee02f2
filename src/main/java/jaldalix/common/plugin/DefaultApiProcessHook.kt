package jaldalix.common.plugin

import com.bytedance.ttnet.IApiProcessHook

/**
 * TTNet's API hook: a request that asks for the common params gets them from CommonParamsHelper.
 */
class DefaultApiProcessHook : IApiProcessHook {
    override fun addCommonParams(url: String, isApi: Boolean): String =
        CommonParamsHelper.addCommonParams(url, isApi, null)
}
