package com.bytedance.ttnet;

import org.json.JSONObject;

/**
 * Stand-in for TTNet's monitor process hook: told how each finished request ended.
 */
public interface IMonitorProcessHook {
    void onRequestFinished(long duration, long sendTime, String url, String remoteIp, String logId,
                           int status, JSONObject extras, boolean success, boolean download);
}
