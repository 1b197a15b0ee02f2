package com.bytedance.ttnet;

/**
 * Stand-in for TTNet's API process hook: rewrites the URL of a request that asks for the common
 * params.
 */
public interface IApiProcessHook {
    String addCommonParams(String url, boolean isApi);
}
