// Stand-in for the Luffy remote config library: update() runs the request set on the host's
// SettingsRequest, keeps a successful reply's settings where the host's SettingsJsonParser reads
// them, and tells the listeners.
package com.bytedance.ttgame.library.luffy;

import com.bytedance.ttgame.library.luffy.adapter.IRequest;
import com.bytedance.ttgame.library.luffy.adapter.RequestData;
import com.bytedance.ttgame.library.luffy.core.RemoteConfigListener;
import com.bytedance.ttgame.tob.common.host.framework.cache.SettingsJsonParser;
import com.bytedance.ttgame.tob.common.host.framework.cache.SettingsRequest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Luffy {
    private static final Luffy INSTANCE = new Luffy();

    private final List<RemoteConfigListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean updated;

    private Luffy() {
    }

    public static Luffy getInstance() {
        return INSTANCE;
    }

    /** With notifyIfUpdated, the listener also hears at once when an update already landed. */
    public void addRemoteUpdateListener(String name, RemoteConfigListener listener, boolean notifyIfUpdated) {
        listeners.add(listener);
        if (notifyIfUpdated && updated) {
            listener.onUpdate();
        }
    }

    /** Runs on the caller's thread; does nothing without a request. */
    public void update() {
        IRequest request = SettingsRequest.getInstance().getRequest();
        RequestData data = request == null ? null : request.request();
        if (data == null || !data.isSuccess()) {
            return;
        }
        SettingsJsonParser.keep(data.getSettings());
        updated = true;
        for (RemoteConfigListener listener : listeners) {
            listener.onUpdate();
        }
    }
}
