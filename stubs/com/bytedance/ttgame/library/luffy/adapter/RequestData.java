// Stand-in for the Luffy remote config library's request result: success, message and settings.
package com.bytedance.ttgame.library.luffy.adapter;

import java.util.Map;

public class RequestData {
    private final boolean success;
    private final Map<String, Object> settings;

    public RequestData(boolean success, String message, Map<String, Object> settings) {
        this.success = success;
        this.settings = settings;
    }

    public boolean isSuccess() {
        return success;
    }

    public Map<String, Object> getSettings() {
        return settings;
    }
}
