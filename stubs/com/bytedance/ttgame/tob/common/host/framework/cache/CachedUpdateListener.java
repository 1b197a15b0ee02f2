// Stand-in for the SDK host's listener of cached settings updates.
package com.bytedance.ttgame.tob.common.host.framework.cache;

public interface CachedUpdateListener {
    void onUpdate();
}
