// Stand-in for the SDK host's cache utilities: string values in the app's SharedPreferences, the
// remote settings update (runs a request, keeps a successful reply's settings) and its listeners.
package com.bytedance.ttgame.tob.common.host.framework.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.ttgame.library.luffy.adapter.IRequest;
import com.bytedance.ttgame.library.luffy.adapter.RequestData;
import com.bytedance.ttgame.tob.common.host.base.api.core.ICoreDataService;
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CachedDataUtils {
    /** Set by a test to stand for a host whose cache has no remote updates: they then throw. */
    public static volatile boolean remoteUpdateMissing;

    private static final List<CachedUpdateListener> listeners = new CopyOnWriteArrayList<>();

    private CachedDataUtils() {
    }

    public static String getString(String cacheName, String key, String def) {
        return prefs(cacheName).getString(key, def);
    }

    public static void putString(String cacheName, String key, String value) {
        prefs(cacheName).edit().putString(key, value).apply();
    }

    /** Runs the request on the caller's thread; a successful reply's settings are kept and the listeners hear it. */
    public static void updateCached(IRequest request) {
        checkRemoteUpdate();
        RequestData data = request.request();
        if (data == null || !data.isSuccess()) {
            return;
        }
        SettingsJsonParser.keep(data.getSettings());
        for (CachedUpdateListener listener : listeners) {
            listener.onUpdate();
        }
    }

    /** With notifyIfCached, the listener also hears at once when settings are already kept. */
    public static void addRemoteUpdateListener(String name, CachedUpdateListener listener, boolean notifyIfCached) {
        checkRemoteUpdate();
        listeners.add(listener);
        if (notifyIfCached && SettingsJsonParser.hasSettings()) {
            listener.onUpdate();
        }
    }

    private static void checkRemoteUpdate() {
        if (remoteUpdateMissing) {
            throw new UnsupportedOperationException("host cache has no remote update");
        }
    }

    private static SharedPreferences prefs(String cacheName) {
        Context context = ServiceManager.getService(ICoreDataService.class).getAppContext();
        return context.getSharedPreferences(cacheName, Context.MODE_PRIVATE);
    }
}
