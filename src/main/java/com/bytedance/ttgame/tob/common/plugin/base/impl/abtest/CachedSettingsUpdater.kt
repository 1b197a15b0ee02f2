package com.bytedance.ttgame.tob.common.plugin.base.impl.abtest

import com.bytedance.ttgame.tob.common.host.framework.cache.CachedDataUtils
import jaldalix.common.plugin.CachedRequestProvider

/**
 * Primary updater; any exception it throws makes ABTestService fall back to
 * SettingsRequestUpdater.
 */
internal object CachedSettingsUpdater : () -> Unit {
    override fun invoke() {
        updateCachedSettings()
    }

    private fun updateCachedSettings() {
        val request = CachedRequestProvider.getCachedRequest()
        CachedDataUtils.updateCached(request)
    }

}
