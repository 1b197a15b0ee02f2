/*
 * Implements the host's plugin network utilities by wrapping incoming handlers and parameter maps
 * for the plugin context and handing them to CommonParamsHelper, which does the parameter work.
 * getUrlAfterHandle first writes the SDK version and app id into the caller's map.
 */
package jaldalix.common.plugin

import com.bytedance.ttgame.tob.common.host.base.api.core.ICoreDataService
import com.bytedance.ttgame.tob.common.host.base.api.core.IPluginContext
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager
import com.volcengine.zeus.transform.ZeusTransformUtils

object NetUtilsImpl: IPluginContext.NetUtils {

    override fun addCommonParamsHandler(handler: IPluginContext.NetUtils.ICommonParamsHandler) {
        val handlerWrapper = ZeusTransformUtils.wrapperContextForParams(
                handler,
                IPluginContext.NetUtils.ICommonParamsHandler::class.java, "jaldalix.plugin.common"
        ) as IPluginContext.NetUtils.ICommonParamsHandler
        // The wrapped handler, not the original, is what gets passed on.
        CommonParamsHelper.addCommonParamsHandler(handlerWrapper)
    }

    override fun setCronetEnableState(enable: Boolean) {}

    override fun addCommonParams(
            url: String,
            isApi: Boolean,
            sdkParams: MutableMap<String, String>?
    ): String {
        // The cast target is nullable, which matches the nullable sdkParams parameter.
        val sdkParamsWrapper = ZeusTransformUtils.wrapperContextForParams(sdkParams, MutableMap::class.java, "jaldalix.plugin.common") as MutableMap<String, String>?
        return CommonParamsHelper.addCommonParams(url, isApi, sdkParamsWrapper)
    }


    override fun getCustomParams(): String {
        return CommonParamsHelper.getCustomParams()
    }

    override fun getUrlAfterHandle(
            rawUrl: String,
            isApi: Boolean,
            sdkParams: HashMap<String, String>
    ): String {
        // Writes into the caller's own map, so both entries remain there after the call and
        // replace any values already stored under these keys; the version is the first element of
        // hostVersion.
        sdkParams["sdk_version"] = (ZeusTransformUtils.preCheckCast(ServiceManager.getService(ICoreDataService::class.java), ICoreDataService::class.java, "jaldalix.plugin.common") as ICoreDataService).hostVersion.first
        sdkParams["sdk_app_id"] = "YOUR_SDK_APP_ID"
        return CommonParamsHelper.addCommonParams(rawUrl, isApi, ZeusTransformUtils.preCheckCast(sdkParams, MutableMap::class.java, "jaldalix.plugin.common") as MutableMap<String, String>?)
    }

}
