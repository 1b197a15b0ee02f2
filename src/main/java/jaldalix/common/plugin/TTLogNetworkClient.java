package jaldalix.common.plugin;

import android.util.Pair;

import com.bytedance.common.utility.NetworkClient;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger;
import com.bytedance.ttgame.tob.common.host.framework.network.IRetrofit;
import com.bytedance.ttgame.tob.common.host.framework.network.IRetrofitService;
import com.bytedance.ttgame.tob.common.host.framework.network.TTHttpApi;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.volcengine.zeus.transform.ZeusTransformUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TTLogNetworkClient extends NetworkClient {
    private static final String baseUrl = "https://log.sdk-host.example/";
    private static final String TAG = "TTLogNetworkClient";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Looked up once, when the instance is built, so IRetrofitService must already be registered
     * with ServiceManager by then.
     */
    private final IRetrofit retrofit = ((IRetrofitService) ZeusTransformUtils.preCheckCast(ServiceManager.getService(IRetrofitService.class), IRetrofitService.class, "jaldalix.plugin.common")).getRetrofit(baseUrl);

    @Override
    public String get(String url, Map<String, String> headerMap, NetworkClient.ReqContext reqContext) throws Exception {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url, headerMap, reqContext}, this, changeQuickRedirect, false, "d86b535696d9bf7ba01d7962d17e4bc6");
		if (proxy != null) {
			return (String) proxy.result;
		}
        headerMap = (Map<String, String>) ZeusTransformUtils.wrapperContextForParams(headerMap, Map.class, "jaldalix.plugin.common");
        // A new TTHttpApi is created on each request from the shared retrofit.
        TTHttpApi api = (TTHttpApi) ZeusTransformUtils.preCheckCast(retrofit.create(TTHttpApi.class), TTHttpApi.class, "jaldalix.plugin.common");
        // A null headerMap leaves the list empty, so the request is sent with no extra headers.
        List<Header> headers = new ArrayList<>();
        if (headerMap != null) {
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                headers.add(new Header((String) ZeusTransformUtils.preCheckCast(entry.getKey(), String.class, "jaldalix.plugin.common"), (String) ZeusTransformUtils.preCheckCast(entry.getValue(), String.class, "jaldalix.plugin.common")));
            }
        }
        // Exceptions from execute or the String cast are not caught here and reach the caller.
        return (String) ZeusTransformUtils.preCheckCast(api.get(true, url, null, headers, null).execute().body(), String.class, "jaldalix.plugin.common");
    }

    @Override
    public String post(String url, List<Pair<String, String>> args, Map<String, String> headerMap, NetworkClient.ReqContext reqContext) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url, args, headerMap, reqContext}, this, changeQuickRedirect, false, "b318bc7da2de660642a0efb8723b6b84");
		if (proxy != null) {
			return (String) proxy.result;
		}
        args = (List<Pair<String, String>>) ZeusTransformUtils.wrapperContextForParams(args, List.class, "jaldalix.plugin.common");
        headerMap = (Map<String, String>) ZeusTransformUtils.wrapperContextForParams(headerMap, Map.class, "jaldalix.plugin.common");
        try {
            TTHttpApi api = (TTHttpApi) ZeusTransformUtils.preCheckCast(retrofit.create(TTHttpApi.class), TTHttpApi.class, "jaldalix.plugin.common");
            Map<String, String> requestMap = new HashMap<String, String>();
            // Pairs become form fields. A repeated key keeps the last value, so ("a","1") then
            // ("a","2") sends a=2. A null args list throws here, and the catch below turns that
            // into a logged null result.
            for (Pair<String, String> pair : args) {
                requestMap.put((String) ZeusTransformUtils.preCheckCast(pair.first, String.class, "jaldalix.plugin.common"), (String) ZeusTransformUtils.preCheckCast(pair.second, String.class, "jaldalix.plugin.common"));
            }
            List<Header> headers = new ArrayList<>();
            if (headerMap != null) {
                for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                    headers.add(new Header((String) ZeusTransformUtils.preCheckCast(entry.getKey(), String.class, "jaldalix.plugin.common"), (String) ZeusTransformUtils.preCheckCast(entry.getValue(), String.class, "jaldalix.plugin.common")));
                }
            }
            // The headers and the form map are sent through doPost, and the response body is
            // returned as text.
            return (String) ZeusTransformUtils.preCheckCast(api.doPost(url, headers, requestMap).execute().body(), String.class, "jaldalix.plugin.common");
        } catch (Exception ex) {
            ALogger.w(TAG, "post error! url = " + url, ex);
        }

        return null;
    }

    @Override
    public String post(String url, byte[] data, Map<String, String> headerMap, NetworkClient.ReqContext reqContext) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url, data, headerMap, reqContext}, this, changeQuickRedirect, false, "a35651dbfe17960eeea6e8e15dd31c41");
		if (proxy != null) {
			return (String) proxy.result;
		}
        headerMap = (Map<String, String>) ZeusTransformUtils.wrapperContextForParams(headerMap, Map.class, "jaldalix.plugin.common");
        try {
            TTHttpApi api = (TTHttpApi) ZeusTransformUtils.preCheckCast(retrofit.create(TTHttpApi.class), TTHttpApi.class, "jaldalix.plugin.common");
            List<Header> headers = new ArrayList<>();
            if (headerMap != null) {
                for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                    headers.add(new Header((String) ZeusTransformUtils.preCheckCast(entry.getKey(), String.class, "jaldalix.plugin.common"), (String) ZeusTransformUtils.preCheckCast(entry.getValue(), String.class, "jaldalix.plugin.common")));
                }
            }
            // The bytes are sent as they are, labelled text/plain with UTF-8, whatever they hold.
            return (String) ZeusTransformUtils.preCheckCast(api.doPost(url, headers, new TypedByteArray("text/plain;charset=utf-8", data)).execute().body(), String.class, "jaldalix.plugin.common");
        } catch (Exception ex) {
            // Any exception, including a failed String cast of the body, is logged with the url,
            // and the method returns null.
            ALogger.w(TAG, "post error! url = " + url, ex);
        }
        return null;
    }

}
