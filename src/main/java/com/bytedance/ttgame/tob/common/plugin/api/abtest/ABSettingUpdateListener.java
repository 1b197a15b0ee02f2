package com.bytedance.ttgame.tob.common.plugin.api.abtest;

/**
 * Hears the next settings update.
 */
public interface ABSettingUpdateListener {
    void onSettingUpdate();
}
