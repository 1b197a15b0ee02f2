package com.bytedance.ttgame.tob.common.host.base.api.core

import android.app.Activity
import kotlin.jvm.functions.Function2

/**
 * Stand-in for the SDK host's init interceptor: one step of the pre-init chain, which calls back
 * (ok, tag) to go on or stop.
 */
interface InitInterceptor {
    fun intercept(activity: Activity, callback: Function2<Boolean, String?, Unit>)
}
