// Stand-in for the SDK host's settings parser: maps one key of the kept remote settings onto a
// class with Gson. The settings are kept as JSON through CachedDataUtils, so per app.
package com.bytedance.ttgame.tob.common.host.framework.cache;

import com.bytedance.ttgame.tob.common.host.base.api.core.ICoreDataService;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.Collections;
import java.util.Map;

public final class SettingsJsonParser {
    private static final String CACHE_NAME = "host_remote_settings";
    private static final String KEY = "settings";
    private static final Gson GSON = new Gson();

    private SettingsJsonParser() {
    }

    /** The kept settings' value under settingsKey as clazz; null when there is none or it can't be mapped. */
    public static <T> T parse(Class<T> clazz, String settingsKey) {
        String kept = kept();
        if (kept.isEmpty()) {
            return null;
        }
        JsonElement value = JsonParser.parseString(kept).getAsJsonObject().get(settingsKey);
        try {
            return value == null || value.isJsonNull() ? null : GSON.fromJson(value, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /** Keeps a fetched reply's settings for parse (used by the host's cache and by Luffy). */
    public static void keep(Map<String, Object> settings) {
        CachedDataUtils.putString(CACHE_NAME, KEY,
                GSON.toJson(settings == null ? Collections.emptyMap() : settings));
    }

    static boolean hasSettings() {
        return !kept().isEmpty();
    }

    private static String kept() {
        if (ServiceManager.getService(ICoreDataService.class) == null) {
            return "";
        }
        return CachedDataUtils.getString(CACHE_NAME, KEY, "");
    }
}
