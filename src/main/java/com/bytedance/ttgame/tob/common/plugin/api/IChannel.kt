/*
 * Steps a host calls in order: onPrepareSuccess with a Context, then preInit and init with an
 * Activity, plus the channel version, net utils and init interceptors.
 */
package com.bytedance.ttgame.tob.common.plugin.api

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.bytedance.ttgame.tob.common.host.base.api.core.IPluginContext
import com.bytedance.ttgame.tob.common.host.base.api.core.InitInterceptor
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

/**
 * The channel the host drives through the SDK's prepare, pre-init and init steps.
 */
interface IChannel {
    fun onPrepareSuccess(context: Context)

    /**
     * The callback gets a success flag and a nullable tag.
     */
    fun preInit(activity: Activity, callback: Function2<Boolean, String?, Unit>)

    /**
     * Errors come back as an int code and a message; from Java each callback returns
     * Unit.INSTANCE.
     */
    fun init(activity: Activity, onSuccess: Function0<Unit>, onError: Function2<Int, String, Unit>)

    fun getChannelVersion(): Pair<String, Int>

    fun getNetUtils(): IPluginContext.NetUtils?

    fun registerInitInterceptor(interceptor: InitInterceptor)

    fun registerInitInterceptorWithPriority(interceptor: InitInterceptor, priority: Int)
}
