/*
 * Fetches remote settings in one synchronous request and passes experiment ids to app logging.
 * requestSettings builds UpdateSettingsApi on a Retrofit instance from IRetrofitService. It
 * gathers a hashed device id, host and plugin version codes and the configured app id from
 * ICoreDataService, then executes the call. For a successful response, joinVids joins the vid_info
 * values into a comma-separated string that is handed to setExternalAbVersion. The parsed response
 * is returned to callers such as SettingsRequestImpl, or null after a failed call.
 */
package jaldalix.common.plugin;

import com.bytedance.retrofit2.Call;
import com.bytedance.ttgame.tob.common.host.base.api.core.ICoreDataService;
import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger;
import com.bytedance.ttgame.tob.common.host.framework.network.IRetrofitService;
import com.bytedance.ttgame.tob.common.host.framework.util.HashUtil;
import com.bytedance.ttgame.tob.common.plugin.base.impl.abtest.api.UpdateSettingsApi;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.volcengine.zeus.transform.ZeusTransformUtils;

import java.util.Iterator;
import java.util.Map;

public class SettingsRequest {
    private static final String TAG = "SettingsRequestBase";
    /**
     * Root address passed to getRetrofit; the endpoint paths declared on UpdateSettingsApi resolve
     * against it.
     */
    private static final String BASE_URL = "https://gsdk.example/";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Blocks the calling thread, because execute() waits for the whole HTTP exchange, so this must
     * run off the Android main thread. Failures in the service lookups or version reads before the
     * try block are not caught here and reach the caller.
     */
    public static SettingsResponse requestSettings() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true,
                "b7268eeb34784e3c4d7c25f1cdf3641c");
        if (result != null) {
            return (SettingsResponse) result.result;
        }
        UpdateSettingsApi updateSettingsApi = (UpdateSettingsApi) ZeusTransformUtils.preCheckCast(((IRetrofitService) ZeusTransformUtils.preCheckCast(ServiceManager.getService(IRetrofitService.class),
                IRetrofitService.class, "jaldalix.plugin.common")).getRetrofit(BASE_URL).create(UpdateSettingsApi.class),
                UpdateSettingsApi.class, "jaldalix.plugin.common");

        // HashUtil.longHashCode turns the device id string into a long before it is sent.
        long did = HashUtil.longHashCode(AppLogHelper.getAppLogService().getDid());
        // getHostVersion and getPluginVersion return pairs whose second element must be an
        // Integer; it is unboxed and widened to long, and any other type makes the cast throw.
        long hostVersionCode = ((Integer) ZeusTransformUtils.preCheckCast(((ICoreDataService) ZeusTransformUtils.preCheckCast(ServiceManager.getService(ICoreDataService.class),
                ICoreDataService.class, "jaldalix.plugin.common")).getHostVersion().second, Integer.class, "jaldalix.plugin.common")).intValue();
        long pluginVersionCode = ((Integer) ZeusTransformUtils.preCheckCast(((ICoreDataService) ZeusTransformUtils.preCheckCast(ServiceManager.getService(ICoreDataService.class),
                ICoreDataService.class, "jaldalix.plugin.common")).getPluginVersion().second, Integer.class, "jaldalix.plugin.common")).intValue();
        Call<SettingsResponse> settingsCall = updateSettingsApi.fetchSettings(true, "game_tob_sdk",
                did, "YOUR_APP_ID", ((ICoreDataService) ZeusTransformUtils.preCheckCast(ServiceManager.getService(ICoreDataService.class),
                        ICoreDataService.class, "jaldalix.plugin.common")).getConfig().appId, hostVersionCode, pluginVersionCode);
        SettingsResponse settingsResponse = null;
        // Only the network call and the body cast sit in this try; on any Exception
        // settingsResponse stays null, which callers treat as failure.
        try {
            settingsResponse = (SettingsResponse) ZeusTransformUtils.preCheckCast(settingsCall.execute().body(), SettingsResponse.class, "jaldalix.plugin.common");
            ALogger.i(TAG, "[osdk_settings]request settings success.");
        } catch (Exception e) {
            ALogger.w(TAG, "[osdk_settings]request settings fail.!!", e);
        }

        // Vids reach the app-log service only after a success. The Throwable catch means a null
        // data field, or any failure in joining or setting the vids, leaves the returned response
        // unchanged.
        if (settingsResponse != null && settingsResponse.isSuccess()) {
            try {
                AppLogHelper.getAppLogService().setExternalAbVersion(joinVids(settingsResponse.data.vidInfo));
            } catch (Throwable ignore) {
            }
        }
        return settingsResponse;
    }

    /**
     * Builds a comma-separated list of the vid_info values cut to int, in the map's iteration
     * order: {"a": 101.0, "b": 202.7} gives "101,202". An empty map gives an empty string.
     */
    private static String joinVids(Map<String, Object> vid_info) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{vid_info}, null, changeQuickRedirect, true,
                "7bcb25264e20c0c460def9a05e4642a4");
        if (result != null) {
            return (String) result.result;
        }
        Map<String, Object> obj = (Map<String, Object>) ZeusTransformUtils.wrapperContextForParams(vid_info, Map.class, "jaldalix.plugin.common");

        StringBuilder stringBuilder = new StringBuilder();
        try {
            Iterator<Map.Entry<String, Object>> iterator = obj.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, Object> next = (Map.Entry<String, Object>) ZeusTransformUtils.preCheckCast(iterator.next(), Map.Entry.class, "jaldalix.plugin.common");
                // 解析出vid与其对应的实验
                Double vidInfo = (Double) ZeusTransformUtils.preCheckCast(next.getValue(), Double.class, "jaldalix.plugin.common");
                // Gson maps JSON numbers in an Object-typed map to Double, so the cast above works
                // for numeric values; intValue truncates, so 202.7 becomes 202.
                int vid = vidInfo.intValue();
                stringBuilder.append(vid);
                stringBuilder.append(",");
            }
            if (stringBuilder.length() > 0) {
                // 删除最后一位的逗号
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            }
        } catch (Exception e) {
            // A value that is not a Double ends up here, and the text built so far is returned as
            // is: if {"a": 1.0} iterates before {"b": "x"}, the result is "1," because removing
            // the trailing comma is skipped.
            ALogger.w(TAG, "[osdk_settings]getExposedVids fail.!!", e);
        }

        return stringBuilder.toString();
    }
}
