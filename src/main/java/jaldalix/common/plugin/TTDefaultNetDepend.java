/*
 * Supplies TTNet with its dependency callbacks: fixed host names, config servers and domain maps,
 * plus calls that reach the host through ServiceManager. The calls go to ICoreDataService for the
 * app context, app id and event logging, and to IRetrofitService for plain GET requests. Key-value
 * storage uses the private SharedPreferences file "gsdk": getProviderString and getProviderInt
 * read it, and saveMapToProvider writes it. Many callbacks are empty or return constants such as
 * false, null or 0. NetworkInit.init installs an instance when TTNet has no dependency yet.
 */
package jaldalix.common.plugin;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.ttgame.tob.common.host.base.api.core.ICoreDataService;
import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger;
import com.bytedance.ttgame.tob.common.host.framework.network.IRetrofit;
import com.bytedance.ttgame.tob.common.host.framework.network.IRetrofitService;
import com.bytedance.ttgame.tob.common.host.framework.network.TTHttpApi;
import com.bytedance.ttgame.tob.common.host.framework.network.settings.NetworkSettingsConfig;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;
import com.bytedance.ttnet.ITTNetDepend;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.volcengine.zeus.transform.ZeusTransformUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TTDefaultNetDepend implements ITTNetDepend {
    private static final String TAG = "TTDefaultNetDepend";
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean isPrivateApiAccessEnabled() {
        return false;
    }

    @Override
    public ArrayList<String> getCookieFlushPathList() {
        return null;
    }

    @Override
    public void onColdStartFinish() {

    }

    @Override
    public void onNetConfigUpdate(JSONObject config, boolean isFirst) {
    }

    @Override
    public String getHostSuffix() {
        // Together with the "ib" prefix from getApiIHostPrefix, this suffix matches the
        // "ib.api-host.example" key in getHostReverseMap.
        return ".api-host.example";
    }

    @Override
    public String getApiIHostPrefix() {
        return "ib";
    }

    @Override
    public String getCdnHostSuffix() {
        return null;
    }

    @Override
    public String[] getConfigServers() {
        // A new three-element array is built on each call, so callers can't change a shared copy.
        return new String[]{"config1.net-config.example", "config2.net-config.example", "config3.net-config.example"};
    }

    @Override
    public Context getContext() {
		// The app context comes from ICoreDataService and is wrapped for the
		// jaldalix.plugin.common plugin before it is returned.
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "7599e7d7606ca18c148a86ff7ff03e36");
		if (proxy != null) {
			return (Context) proxy.result;
		}
        // Returns the application context from ICoreDataService, wrapped for the
        // jaldalix.plugin.common plugin before TTNet receives it.
        return (Context) ZeusTransformUtils.preCheckCast(ZeusTransformUtils.wrapperContext(((ICoreDataService) ZeusTransformUtils.preCheckCast(ServiceManager.getService(ICoreDataService.class), ICoreDataService.class, "jaldalix.plugin.common")).getAppContext(), "jaldalix.plugin.common"), Context.class, "jaldalix.plugin.common");
    }

    @Override
    public void onShareCookieConfigUpdated(String shareCookieConfig) {

    }

    @Override
    public String getShareCookieMainDomain() {
        // Unlike getHostSuffix, the main domain has no leading dot.
        return "api-host.example";
    }

    @Override
    public void mobOnEvent(Context context, String eventName, String label, JSONObject jsonExtra) {
		if (PatchProxy.proxy(new Object[]{context, eventName, label, jsonExtra}, this, changeQuickRedirect, false, "0d1d1c60b9bf59f8571a71c47d6ef834") != null) {
			return;
		}
        context = (Context) ZeusTransformUtils.wrapperContextForParams(context, Context.class, "jaldalix.plugin.common");
        // A null extra is replaced by an empty JSONObject, so sendLog never receives null; the
        // label is not forwarded.
        if (jsonExtra == null) {
            ((ICoreDataService) ZeusTransformUtils.preCheckCast(ServiceManager.getService(ICoreDataService.class), ICoreDataService.class, "jaldalix.plugin.common")).sendLog(eventName, new JSONObject());
        } else {
            ((ICoreDataService) ZeusTransformUtils.preCheckCast(ServiceManager.getService(ICoreDataService.class), ICoreDataService.class, "jaldalix.plugin.common")).sendLog(eventName, jsonExtra);
        }
    }

    @Override
    public void onAppConfigUpdated(Context context, JSONObject config) {

		if (PatchProxy.proxy(new Object[]{context, config}, this, changeQuickRedirect, false, "ed98f89d856f6e628c78315509da4f2a") != null) {
			return;
		}
        // The context is wrapped but no other work is done with the new config.
        context = (Context) ZeusTransformUtils.wrapperContextForParams(context, Context.class, "jaldalix.plugin.common");
    }

    @Override
    public String executeGet(int maxLength, String url) throws Exception {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(maxLength), url}, this, changeQuickRedirect, false, "72cb81173daf82acc67eb8b500a38c6c");
		if (proxy != null) {
			return (String) proxy.result;
		}
        // The IRetrofit instance is requested for the bsdkDomain from NetworkSettingsConfig, not
        // for a host taken from the url.
        IRetrofit iRetrofit = ((IRetrofitService) ZeusTransformUtils.preCheckCast(ServiceManager.getService(IRetrofitService.class), IRetrofitService.class, "jaldalix.plugin.common")).getRetrofit(NetworkSettingsConfig.getInstance().bsdkDomain);
        TTHttpApi api = (TTHttpApi) ZeusTransformUtils.preCheckCast(iRetrofit.create(TTHttpApi.class), TTHttpApi.class, "jaldalix.plugin.common");
        // The call runs synchronously. Errors from execute or the cast are passed to the caller,
        // since this method declares throws Exception.
        return (String) ZeusTransformUtils.preCheckCast(api.get(true, url, null, null, null).execute().body(), String.class, "jaldalix.plugin.common");
    }

    @Override
    public int checkHttpRequestException(Throwable e, String[] ips) {
        // Returns 0 for every throwable and IP list.
        return 0;
    }

    @Override
    public int getAppId() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "76c9598c569cd754650e2651d48e043f");
		if (proxy != null) {
			return (int) proxy.result;
		}
        // A missing config yields app id 0 without trying to parse.
        if (((ICoreDataService) ZeusTransformUtils.preCheckCast(ServiceManager.getService(ICoreDataService.class), ICoreDataService.class, "jaldalix.plugin.common")).getConfig() == null) {
            return 0;
        }
        try {
            // The appId text is parsed as a decimal int: "1234" gives 1234, while "abc" or a null
            // appId throws NumberFormatException, which is logged and gives 0.
            return Integer.parseInt(((ICoreDataService) ZeusTransformUtils.preCheckCast(ServiceManager.getService(ICoreDataService.class), ICoreDataService.class, "jaldalix.plugin.common")).getConfig().appId);
        } catch (NumberFormatException e) {
            ALogger.w(TAG, "getAppId error!!", e);
            return 0;
        }
    }

    @Override
    public boolean isCronetPluginInstalled() {
        return false;
    }

    @Override
    public String getProviderString(Context context, String key, String defValue) {

		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, key, defValue}, this, changeQuickRedirect, false, "1cc4a6b051429c6d46a6fd3d9c0a2bf8");
		if (proxy != null) {
			return (String) proxy.result;
		}
        context = (Context) ZeusTransformUtils.wrapperContextForParams(context, Context.class, "jaldalix.plugin.common");
        // Same "gsdk" file that saveMapToProvider writes, so values saved there are visible here.
        SharedPreferences preferences = context.getSharedPreferences("gsdk", Context.MODE_PRIVATE);
        return preferences.getString(key, defValue);
    }

    @Override
    public int getProviderInt(Context context, String key, int defValue) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, key, defValue}, this, changeQuickRedirect, false, "48365d51969a4cadbfed7c552db4054b");
		if (proxy != null) {
			return (int) proxy.result;
		}
        context = (Context) ZeusTransformUtils.wrapperContextForParams(context, Context.class, "jaldalix.plugin.common");
        SharedPreferences preferences = context.getSharedPreferences("gsdk", Context.MODE_PRIVATE);
        // SharedPreferences.getInt throws ClassCastException if the stored value under key is not
        // an int.
        return preferences.getInt(key, defValue);
    }

    @Override
    public void saveMapToProvider(Context context, Map<String, ?> kvList) {

		if (PatchProxy.proxy(new Object[]{context, kvList}, this, changeQuickRedirect, false, "2fba974c588099684bbbf3c9ab400e84") != null) {
			return;
		}
        context = (Context) ZeusTransformUtils.wrapperContextForParams(context, Context.class, "jaldalix.plugin.common");
        kvList = (Map<String, ?>) ZeusTransformUtils.wrapperContextForParams(kvList, Map.class, "jaldalix.plugin.common");
        SharedPreferences preferences = null;
        // Any throwable is swallowed. If one occurs inside the loop, commit is never reached and
        // none of the entries are written.
        try {
            preferences = context.getSharedPreferences("gsdk", Context.MODE_PRIVATE);
            SharedPreferences.Editor ed = preferences.edit();
            // A null map writes nothing and does not commit.
            if (kvList != null) {
                for (Map.Entry<String, ?> item : kvList.entrySet()) {
                    Object value = item.getValue();
                    // The stored type follows the boxed type of each value: Integer 5 goes through
                    // putInt and Long 5L through putLong. Values of other types, such as Double or
                    // a Set, are skipped silently.
                    if (ZeusTransformUtils.instanceOf(value, Integer.class)) {
                        ed.putInt((String) ZeusTransformUtils.preCheckCast(item.getKey(), String.class, "jaldalix.plugin.common"), (Integer) ZeusTransformUtils.preCheckCast(value, Integer.class, "jaldalix.plugin.common"));
                    } else if (ZeusTransformUtils.instanceOf(value, Long.class)) {
                        ed.putLong((String) ZeusTransformUtils.preCheckCast(item.getKey(), String.class, "jaldalix.plugin.common"), (Long) ZeusTransformUtils.preCheckCast(value, Long.class, "jaldalix.plugin.common"));
                    } else if (ZeusTransformUtils.instanceOf(value, Float.class)) {
                        ed.putFloat((String) ZeusTransformUtils.preCheckCast(item.getKey(), String.class, "jaldalix.plugin.common"), (Float) ZeusTransformUtils.preCheckCast(value, Float.class, "jaldalix.plugin.common"));
                    } else if (ZeusTransformUtils.instanceOf(value, Boolean.class)) {
                        ed.putBoolean((String) ZeusTransformUtils.preCheckCast(item.getKey(), String.class, "jaldalix.plugin.common"), (Boolean) ZeusTransformUtils.preCheckCast(value, Boolean.class, "jaldalix.plugin.common"));
                    } else if (ZeusTransformUtils.instanceOf(value, String.class)) {
                        ed.putString((String) ZeusTransformUtils.preCheckCast(item.getKey(), String.class, "jaldalix.plugin.common"), (String) ZeusTransformUtils.preCheckCast(value, String.class, "jaldalix.plugin.common"));
                    }
                }
                // commit writes synchronously; its boolean result is not checked.
                ed.commit();
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void monitorLogSend(String key, JSONObject jb) {

    }

    @Override
    public Map<String, String> getTTNetServiceDomainMap() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "fda97f65d191e19ccf01111e37da3ad4");
		if (proxy != null) {
			return (Map) proxy.result;
		}
        // A new map is built on every call. The "boe" entry holds a suffix starting with a dot,
        // while the other two are full host names.
        Map<String, String> serviceDomainMap = new HashMap<String, String>();
        serviceDomainMap.put("httpdns", "dig.dns-host.example");
        serviceDomainMap.put("netlog", "crash.api-host.example");
        serviceDomainMap.put("boe", ".test-gateway.example");
        return serviceDomainMap;
    }

    @Override
    public Map<String, String> getHostReverseMap() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, "8ef5947c5d3f16fc868ff50f928b9b4e");
		if (proxy != null) {
			return (Map) proxy.result;
		}
        // Maps each full host name to its short label; the six keys share the api-host.example
        // suffix used by getHostSuffix.
        Map<String, String> domainReverseMap = new HashMap<String, String>();
        domainReverseMap.put("ib.api-host.example", "ib");
        domainReverseMap.put("log.api-host.example", "log");
        domainReverseMap.put("security.api-host.example", "security");
        domainReverseMap.put("ichannel.api-host.example", "ichannel");
        domainReverseMap.put("isub.api-host.example", "isub");
        domainReverseMap.put("mon.api-host.example", "mon");
        return domainReverseMap;
    }
}
