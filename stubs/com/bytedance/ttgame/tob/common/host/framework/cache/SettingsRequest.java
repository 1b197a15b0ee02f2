// Stand-in for the SDK host's settings request holder, which the plugin finds by name: it keeps
// the request that Luffy's update runs.
package com.bytedance.ttgame.tob.common.host.framework.cache;

import com.bytedance.ttgame.library.luffy.adapter.IRequest;

public final class SettingsRequest {
    private static final SettingsRequest INSTANCE = new SettingsRequest();

    private volatile IRequest request;

    private SettingsRequest() {
    }

    public static SettingsRequest getInstance() {
        return INSTANCE;
    }

    public void setRequest(IRequest request) {
        this.request = request;
    }

    public IRequest getRequest() {
        return request;
    }
}
