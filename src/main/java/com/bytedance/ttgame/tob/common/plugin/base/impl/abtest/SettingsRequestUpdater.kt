/*
 * Serves as the fallback refresh step. It uses reflection to install the shared
 * SettingsRequestImpl as the request on the host's SettingsRequest singleton, then calls
 * Luffy.update(). A missing class or method throws here, and invokeWithBackup catches and logs it.
 */
package com.bytedance.ttgame.tob.common.plugin.base.impl.abtest

import com.bytedance.ttgame.library.luffy.Luffy
import com.bytedance.ttgame.library.luffy.adapter.IRequest
import jaldalix.common.plugin.SettingsRequestImpl

internal object SettingsRequestUpdater : () -> Unit {
    override fun invoke() {
        refreshSettingsRequest()
    }

    private fun refreshSettingsRequest() {
        val request = SettingsRequestImpl.getInstance()
        val settingsRequestClazz = Class.forName(
            "com.bytedance.ttgame.tob.common.host.framework.cache.SettingsRequest"
        )
        val settingsRequestObject =
            settingsRequestClazz.getDeclaredMethod("getInstance").invoke(null)
        settingsRequestClazz.getDeclaredMethod("setRequest", IRequest::class.java)
            .invoke(settingsRequestObject, request)
        Luffy.getInstance().update()
    }
}
