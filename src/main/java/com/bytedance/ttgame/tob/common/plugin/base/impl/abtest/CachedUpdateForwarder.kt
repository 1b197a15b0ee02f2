/*
 * Passes CachedDataUtils update callbacks to ABTestService.realOnUpdate, which notifies the stored
 * listener and then clears it.
 */
package com.bytedance.ttgame.tob.common.plugin.base.impl.abtest

import com.bytedance.ttgame.tob.common.host.framework.cache.CachedUpdateListener

internal class CachedUpdateForwarder(private val service: ABTestService) : CachedUpdateListener {
    override fun onUpdate() {
        service.realOnUpdate()
    }
}
