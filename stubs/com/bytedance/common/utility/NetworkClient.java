package com.bytedance.common.utility;

import android.util.Pair;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the utility library's network client: the get and post forms an implementation
 * gives, and the process-wide default one.
 */
public abstract class NetworkClient {
    private static volatile NetworkClient defaultClient;

    public static void setDefault(NetworkClient client) {
        defaultClient = client;
    }

    public static NetworkClient getDefault() {
        return defaultClient;
    }

    public abstract String get(String url, Map<String, String> headerMap, ReqContext reqContext) throws Exception;

    public abstract String post(String url, List<Pair<String, String>> args, Map<String, String> headerMap,
                                ReqContext reqContext) throws Exception;

    public abstract String post(String url, byte[] data, Map<String, String> headerMap,
                                ReqContext reqContext) throws Exception;

    /** Per-request options; none are read here. */
    public static class ReqContext {
    }
}
