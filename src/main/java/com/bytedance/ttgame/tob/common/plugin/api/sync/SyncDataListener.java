package com.bytedance.ttgame.tob.common.plugin.api.sync;

/**
 * A listener for synced data of one message type.
 */
public interface SyncDataListener {
}
