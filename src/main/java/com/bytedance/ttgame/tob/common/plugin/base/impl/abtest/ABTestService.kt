/*
 * Fetches the A/B settings and tells one registered listener when they change. A refresh runs on
 * init and on a later return to the foreground, but only once a device id is present. Each
 * refresh, and the hookup of the update listener, first tries the CachedDataUtils path and falls
 * back to the Luffy path if that throws. Both forwarder classes call realOnUpdate, which fires the
 * stored listener once. The refresh timestamp and the first-foreground flag are shared between
 * updateSettings and the inner lifecycle adapter.
 */
package com.bytedance.ttgame.tob.common.plugin.base.impl.abtest

import android.content.Context
import android.text.TextUtils
import com.bytedance.ttgame.library.luffy.Luffy
import com.bytedance.ttgame.tob.common.host.base.api.service.AbsLifecycleService
import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger
import com.bytedance.ttgame.tob.common.host.framework.cache.CachedDataUtils
import com.bytedance.ttgame.tob.common.host.framework.lifecycle.AppLifecycleManager
import com.bytedance.ttgame.tob.common.plugin.api.abtest.ABSettingUpdateListener
import com.bytedance.ttgame.tob.common.plugin.api.abtest.IABTestService
import jaldalix.common.plugin.AppLogHelper

/**
 * tob的ABTest相关内容在此实现，主要是ab配置的获取
 */
class ABTestService : AbsLifecycleService(), IABTestService {

    companion object {
        private const val TAG = "ABTestService"

        // 先执行targetCall，失败时再执行backupCall
        private fun invokeWithBackup(
            targetCall: () -> Unit,
            backupCall: () -> Unit
        ) {
            // Neither throwable reaches the caller: the first is logged by message only and the
            // second with its stack trace, so callers cannot tell whether either call worked.
            try {
                targetCall.invoke()
            } catch (ta: Throwable) {
                ALogger.i(TAG, "callBackupIfNeed, targetCall throwable = ${ta.message}")
                try {
                    backupCall.invoke()
                } catch (tb: Throwable) {
                    ALogger.i(TAG, "callBackupIfNeed, backupCall throwable = ${tb.message}", tb)
                }
            }
        }
    }

    private var mABSettingUpdateListener: ABSettingUpdateListener? = null

    private var lastUpdateTime = 0L
    /**
     * Set to false on the first foreground event after onInit, so that event skips a refresh that
     * onInit has just requested.
     */
    private var isFirstUpdate = true

    inner class ForegroundRefresher : AppLifecycleManager.LifecycleAdapter() {
        // 最长刷新频率为每小时一次
        private val refreshIntervalMs = 1_000 * 60 * 60L
        override fun enterForeground() {
            if (isFirstUpdate) {
                isFirstUpdate = false
                return
            }
            // While no update has run, lastUpdateTime stays 0, so the elapsed time is far over
            // 3,600,000 ms and every later foreground event retries.
            if (System.currentTimeMillis() - lastUpdateTime > refreshIntervalMs) {
                updateSettings()
            }
        }
    }

    /**
     * The listener is cleared after it fires, so later updates stay silent until registerListener
     * stores a new one.
     */
    internal fun realOnUpdate() {
        mABSettingUpdateListener?.onSettingUpdate()
        mABSettingUpdateListener = null
    }

    override fun onInit(context: Context) {
        // 回到前台时按间隔刷新设置
        AppLifecycleManager.getInstance().registerLifecycleListener(ForegroundRefresher())

        updateSettings()
    }

    fun updateSettings() {
        // With no device id, nothing is fetched and lastUpdateTime is left unchanged.
        if (TextUtils.isEmpty(AppLogHelper.getAppLogService().did)) {
            ALogger.d(TAG, "prepare update Settings, but did is empty, ignore.")
            return
        }
        invokeWithBackup(CachedSettingsUpdater, SettingsRequestUpdater)
        // This is set even when both updaters threw, because invokeWithBackup swallows their
        // errors.
        lastUpdateTime = System.currentTimeMillis()
    }


    /**
     * 注册ab设置更新的回调
     */
    override fun registerListener(listener: ABSettingUpdateListener) {
        // The listener is stored before either remote listener is attached, so a forwarded update
        // finds it already in place.
        mABSettingUpdateListener = listener
        invokeWithBackup(
            {
                CachedDataUtils.addRemoteUpdateListener("game_tob_sdk", CachedUpdateForwarder(this@ABTestService), false)
            },
            {
                Luffy.getInstance().addRemoteUpdateListener("game_tob_sdk", LuffyUpdateForwarder(this@ABTestService), false)
            }
        )
    }
}
