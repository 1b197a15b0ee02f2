package com.bytedance.ttgame.tob.common.host.base.api.core;

import android.content.Context;
import android.util.Pair;

import org.json.JSONObject;

/**
 * Stand-in for the SDK host's core data service: the app context, the SDK config, versions and
 * the event log. The host (or a test) registers an implementation with the service manager.
 */
public interface ICoreDataService {
    Context getAppContext();

    SdkConfig getConfig();

    /** Host version name and code. */
    Pair<String, Integer> getHostVersion();

    /** Plugin version name and code. */
    Pair<String, Integer> getPluginVersion();

    void sendLog(String event, JSONObject params);

    String getEnv();

    boolean isRunningCloud();

    int getIsCloudGameValue();
}
