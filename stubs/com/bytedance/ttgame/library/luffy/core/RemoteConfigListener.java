// Stand-in for the Luffy remote config library's update listener.
package com.bytedance.ttgame.library.luffy.core;

public interface RemoteConfigListener {
    void onUpdate();
}
