package com.bytedance.ttgame.tob.common.host.base.api.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the SDK host's plugin context; only its network utilities are used.
 */
public interface IPluginContext {
    interface NetUtils {
        void addCommonParamsHandler(ICommonParamsHandler handler);

        void setCronetEnableState(boolean enable);

        String addCommonParams(String url, boolean isApi, Map<String, String> sdkParams);

        String getCustomParams();

        String getUrlAfterHandle(String rawUrl, boolean isApi, HashMap<String, String> sdkParams);

        /** Supplies extra common query parameters for every request. */
        interface ICommonParamsHandler {
            Map<String, String> getCommonParams();
        }
    }
}
