/*
 * Serves as the first refresh step for invokeWithBackup: it passes the shared SettingsRequestImpl
 * to CachedDataUtils.updateCached, and a throw makes ABTestService fall back to
 * SettingsRequestUpdater.
 */
package com.bytedance.ttgame.tob.common.plugin.base.impl.abtest

import com.bytedance.ttgame.tob.common.host.framework.cache.CachedDataUtils
import jaldalix.common.plugin.SettingsRequestImpl

internal object CachedSettingsUpdater : () -> Unit {
    override fun invoke() {
        updateCachedSettings()
    }

    private fun updateCachedSettings() {
        val request = SettingsRequestImpl.getInstance()
        CachedDataUtils.updateCached(request)
    }

}
