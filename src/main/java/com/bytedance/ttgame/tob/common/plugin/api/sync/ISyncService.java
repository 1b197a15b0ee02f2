/*
 * A lifecycle service for data sync: login takes an access token, an SDK open id and a passport
 * uid, logout follows it, and data listeners are registered and removed per message type.
 */
package com.bytedance.ttgame.tob.common.plugin.api.sync;

import android.content.Context;

import com.bytedance.ttgame.tob.framework.service.annotation.ILifecycleService;

/**
 * Data sync service; its service config reports it as a lifecycle service.
 */
public interface ISyncService extends ILifecycleService {
    void initActively(Context context);

    void login(String accessToken, String sdkOpenId, String passportUid);

    void logout();

    void registerSyncDataListener(int msgType, SyncDataListener syncDataListener);

    void unregisterSyncDataListener(int msgType, SyncDataListener syncDataListener);

    void setTokenExpiredListener(ITokenExpiredListener listener);
}
