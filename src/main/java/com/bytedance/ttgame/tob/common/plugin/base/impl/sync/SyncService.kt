/*
 * Implements the sync service contract with bodies that only write debug log lines, so no
 * listener, token or session state is kept and calls such as login or registerSyncDataListener
 * change nothing beyond the log. Every method first passes its arguments to PatchProxy.proxy
 * together with the shared changeQuickRedirect field, and returns early when that call gives a
 * non-null result, so the log line runs only when it gives null.
 */
package com.bytedance.ttgame.tob.common.plugin.base.impl.sync

import android.content.Context
import com.bytedance.ttgame.tob.common.host.base.api.service.AbsLifecycleService
import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger
import com.bytedance.ttgame.tob.common.plugin.api.sync.ISyncService
import com.bytedance.ttgame.tob.common.plugin.api.sync.ITokenExpiredListener
import com.bytedance.ttgame.tob.common.plugin.api.sync.SyncDataListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SyncService : AbsLifecycleService(), ISyncService {
    /**
     * onInit and initActively both only log the context; neither keeps a reference to it.
     */
    override fun onInit(context: Context) {
        if (PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, "4df668545c9dd2555d29ffe6dddc369f") != null) {
            return
        }
        ALogger.d(TAG, "onInit, context: " + context)
    }

    override  fun initActively(context: Context) {
        if (PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, "542222ad6b942b65f7c8ae792c72dd08") != null) {
            return
        }
        ALogger.d(TAG, "initActively, context: " + context)
    }

    /**
     * None of the three values is checked or stored, and a null sdkOpenId or passportUid is logged
     * as the text "null".
     */
    override fun login(accessToken: String?, sdkOpenId: String?, passportUid: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(accessToken, sdkOpenId, passportUid), this, changeQuickRedirect, false, "9a10d81df5931992deff93397fdddf3c") != null) {
            return
        }
        // The token itself is masked so it never reaches the log.
        ALogger.d(TAG, "login, accessToken: " + (if (accessToken == null) null else "***") + ", sdkOpenId: " + sdkOpenId + ", passportUid: " + passportUid)
    }

    override fun logout() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, "0188c108353d8cfa25538b61c4564609") != null) {
            return
        }
        ALogger.d(TAG, "logout")
    }

    /**
     * The listener is not stored for msgType, so unregisterSyncDataListener finds nothing to
     * remove and also only logs.
     */
    override fun registerSyncDataListener(msgType: Int, syncDataListener: SyncDataListener?) {
        if (PatchProxy.proxy(arrayOf<Any?>(msgType, syncDataListener), this, changeQuickRedirect, false, "dabdf2377ee217a8e9337367b0112350") != null) {
            return
        }
        ALogger.d(TAG, "registerSyncDataListener, msgType: " + msgType + ", syncDataListener: " + syncDataListener)
    }

    override fun unregisterSyncDataListener(msgType: Int, syncDataListener: SyncDataListener?) {
        if (PatchProxy.proxy(arrayOf<Any?>(msgType, syncDataListener), this, changeQuickRedirect, false, "f8e34d91880682088bfae899bef73768") != null) {
            return
        }
        ALogger.d(TAG, "unregisterSyncDataListener, msgType: " + msgType + ", syncDataListener: " + syncDataListener)
    }

    /**
     * A null listener is accepted and logged; no earlier listener is replaced because none is
     * held.
     */
    override fun setTokenExpiredListener(listener: ITokenExpiredListener?) {
        if (PatchProxy.proxy(arrayOf<Any?>(listener), this, changeQuickRedirect, false, "25cf58a720d9757e98fa479d52a4956b") != null) {
            return
        }
        ALogger.d(TAG, "setTokenExpiredListener, listener: " + listener)
    }

    companion object {
        private const val TAG = "SyncService"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
