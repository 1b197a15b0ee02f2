/*
 * Passes Luffy remote-config callbacks to ABTestService.realOnUpdate. It is used only when
 * registration through CachedDataUtils throws.
 */
package com.bytedance.ttgame.tob.common.plugin.base.impl.abtest

import com.bytedance.ttgame.library.luffy.core.RemoteConfigListener

internal class LuffyUpdateForwarder(private val service: ABTestService) :
    RemoteConfigListener {
    override fun onUpdate() {
        service.realOnUpdate()
    }
}
