package com.bytedance.frameworks.baselib.network.queryfilter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the network library's query filter engine: keeps the local common-params config
 * (a JSON object of query filter actions) that the app hands it as text; text that is not a JSON
 * object throws.
 */
public final class QueryFilterEngine {
    private static final QueryFilterEngine INSTANCE = new QueryFilterEngine();
    private volatile JSONObject localCommonParamsConfig;

    private QueryFilterEngine() {
    }

    public static QueryFilterEngine inst() {
        return INSTANCE;
    }

    public void setLocalCommonParamsConfig(String config) throws JSONException {
        localCommonParamsConfig = new JSONObject(config);
    }

    public JSONObject getLocalCommonParamsConfig() {
        return localCommonParamsConfig;
    }
}
