/*
 * Lists what an app supplies to TTNet: config callbacks, host and cookie settings, provider
 * storage, the app id and monitoring.
 */
package com.bytedance.ttnet;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

/**
 * Stand-in for TTNet's dependency: what the app supplies to the network stack.
 */
public interface ITTNetDepend {
    boolean isPrivateApiAccessEnabled();

    ArrayList<String> getCookieFlushPathList();

    void onColdStartFinish();

    void onNetConfigUpdate(JSONObject config, boolean isFirst);

    String getHostSuffix();

    String getApiIHostPrefix();

    String getCdnHostSuffix();

    String[] getConfigServers();

    Context getContext();

    void onShareCookieConfigUpdated(String shareCookieConfig);

    String getShareCookieMainDomain();

    void mobOnEvent(Context context, String eventName, String label, JSONObject jsonExtra);

    void onAppConfigUpdated(Context context, JSONObject config);

    String executeGet(int maxLength, String url) throws Exception;

    int checkHttpRequestException(Throwable e, String[] ips);

    int getAppId();

    boolean isCronetPluginInstalled();

    String getProviderString(Context context, String key, String defValue);

    int getProviderInt(Context context, String key, int defValue);

    void saveMapToProvider(Context context, Map<String, ?> kvList);

    void monitorLogSend(String key, JSONObject jb);

    Map<String, String> getTTNetServiceDomainMap();

    Map<String, String> getHostReverseMap();
}
