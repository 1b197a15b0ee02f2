/*
 * Drives plugin startup through three entry points: onPrepareSuccess prepares networking and sends
 * the application_create and prepare lifecycle events, preInit sets up networking and runs the
 * registered init interceptors as a callback chain, and init runs PluginInitializer and sends the
 * init event. Interceptors are held by InitInterceptorWrapper, which registerInitInterceptor and
 * registerInitInterceptorWithPriority feed and preInit reads through iterateWrappers. The code
 * here does not enforce any order between the three entry points. Every method first offers its
 * call to PatchProxy.proxy with the shared changeQuickRedirect field and returns early, or returns
 * the patched value, when the result is non-null.
 */
package com.bytedance.ttgame.tob.common.plugin.main

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.bytedance.ttgame.tob.common.host.base.api.core.IPluginContext
import com.bytedance.ttgame.tob.common.host.base.api.core.InitInterceptor
import com.bytedance.ttgame.tob.common.host.delegate.api.HostService
import com.bytedance.ttgame.tob.common.host.framework.alog.ALogger
import com.bytedance.ttgame.tob.common.plugin.api.IChannel
import com.bytedance.ttgame.tob.framework.service.common.ServiceManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import jaldalix.common.plugin.EmulatorInitInterceptor
import jaldalix.common.plugin.InitInterceptorWrapper
import jaldalix.common.plugin.NetworkInit
import jaldalix.common.plugin.PluginInitializer
import jaldalix.common.plugin.PluginMainBuildConfig
import jaldalix.common.plugin.NetUtilsImpl
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

class RealChannel : IChannel {
    override fun onPrepareSuccess(context: Context) {
        if (PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, "3c17483aa600d64f99a17e8dd6b7d482") != null) {
            return
        }
        ALogger.i(TAG, "[initSwitch]dispatchLifecycle Prepare")
        // Network preparation comes first, so it has finished, or its failure has been logged,
        // before any service receives the two lifecycle events below.
        networkPrepareCompCall(context)
        // Only application_create is dispatched with the extra true argument; prepare uses the
        // two-argument form.
        ServiceManager.dispatchLifecycle(context, "application_create", true)
        ServiceManager.dispatchLifecycle(context, "prepare")
    }

    private fun networkPrepareCompCall(context: Context) {

        if (PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, "723d1f4f0469dbd3e2e0563ed1dfdbae") != null) {
            return
        }
        // The plugin's own prepare step sits outside the try, so an exception here reaches
        // onPrepareSuccess, unlike failures of the host call below.
        NetworkInit.prepare(context)

        try {
            // The lookup, the cast and the host call are guarded together: a missing service, a
            // failed cast or an exception from the host is logged and swallowed, and a null
            // delegate skips the call without logging.
            val hostService = ServiceManager.getService(HostService::class.java) as HostService
            hostService.getTTNetDelegate()?.callOutterHostPrepareNetwork()
            ALogger.i(TAG, "networkPrepareCompCall call")
        } catch (th: Throwable) {
            ALogger.e(TAG, "networkPrepareCompCall catch throwable=" + th.message)
        }
    }

    override fun preInit(activity: Activity, callback: Function2<Boolean, String?, Unit>) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, callback), this, changeQuickRedirect, false, "b4589c890aff2bc60568b7e25223fc06") != null) {
            return
        }
        ALogger.i(TAG, "[osdk_init]preInit " + activity)
        networkInitCompCall(activity)
        ALogger.i(TAG, "register EmulatorDetectionInitInterceptor")
        // Registered before iterateWrappers is read below, so it takes part in this run; 49
        // differs from the default 50 that registerInitInterceptor uses.
        registerInitInterceptorWithPriority(EmulatorInitInterceptor(), 49)
        // callback gets (true, null) when all interceptors succeed, or (false, tag) from a failing
        // one, and may be called after preInit returns if an interceptor answers later.
        iterateInitInterceptor(InitInterceptorWrapper.iterateWrappers(), activity, callback)
    }

    private fun networkInitCompCall(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, "644664c1a6117d3b56170c1338415fcf") != null) {
            return
        }
        // Stays false when the delegate is null or the host call throws, and either case leads to
        // the plugin fallback below.
        var hasHostInitNetwork = false

        try {
            val hostService = ServiceManager.getService(HostService::class.java) as HostService
            hostService.getTTNetDelegate()?.apply {
                hasHostInitNetwork = callOutterHostInitNetwork()
            }
            ALogger.i(TAG, "hasHostInitNetwork=$hasHostInitNetwork")
        } catch (th: Throwable) {
            ALogger.e(TAG, "hasHostInitNetwork catch throwable=" + th.message)
        }
        // Fall back to the plugin's own network setup when the host did not do it.
        if (!hasHostInitNetwork) {
            NetworkInit.init(activity)
        }
    }

    override fun init(
        activity: Activity,
        onSuccess: Function0<Unit>,
        onError: Function2<Int, String, Unit>
    ) {

        if (PatchProxy.proxy(arrayOf<Any?>(activity, onSuccess, onError), this, changeQuickRedirect, false, "2d4c5703f67e4527210de38757ccf012") != null) {
            return
        }

        // Only Exception is caught, unlike the Throwable catches in the network helpers, so an
        // Error propagates without onError; an exception thrown by onSuccess itself is also
        // caught, which calls onError after onSuccess.
        try {
            ALogger.i(TAG, "[osdk_init]init " + activity)
            PluginInitializer.instance.init()
            ServiceManager.dispatchLifecycle(activity, "init")
            onSuccess()
        } catch (th: Exception) {
            ALogger.e(TAG, "[osdk_init]init failed", th)
            // The error code is always -1, and a null exception message becomes an empty string.
            onError(-1, th.message ?: "")
        }
    }

    override fun getChannelVersion(): Pair<String, Int> {
        val result: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, "6e73c568a68a486aa114008a805074b6")
        if (result != null) {
            return result.result as Pair<String, Int>
        }
        // The name and numeric code are the main plugin's build version. Only a patch result can
        // change them.
        return Pair(PluginMainBuildConfig.VERSION_NAME, PluginMainBuildConfig.VERSION_CODE)
    }

    override fun getNetUtils(): IPluginContext.NetUtils? {
        val result: PatchProxyResult? = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, "4b0a2806c3f67be04a60e6b907e4bfb1")
        if (result != null) {
            return result.result as IPluginContext.NetUtils
        }
        // NetUtilsImpl is referenced without construction, so each call returns the same shared
        // instance unless a patch result replaces it.
        return NetUtilsImpl
    }

    override fun registerInitInterceptor(interceptor: InitInterceptor) {
        if (PatchProxy.proxy(arrayOf<Any?>(interceptor), this, changeQuickRedirect, false, "a7e257a718622c5311f55517053f59a8") != null) {
            return
        }

        // Callers that give no priority get 50.
        registerInitInterceptorWithPriority(interceptor, 50)
    }

    override fun registerInitInterceptorWithPriority(interceptor: InitInterceptor, priority: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(interceptor, priority), this, changeQuickRedirect, false, "9cc69df8ff869c0d1bba5d271290c7fc") != null) {
            return
        }

        // Storage and ordering by priority are left to InitInterceptorWrapper; this method only
        // forwards.
        InitInterceptorWrapper.registerInitInterceptorWithPriority(interceptor, priority)
    }

    // Runs the interceptors one after another; the first failure ends the chain.
    private fun iterateInitInterceptor(
        iterator: Iterator<InitInterceptorWrapper>,
        activity: Activity,
        callback: Function2<Boolean, String?, Unit>
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(iterator, activity, callback), this, changeQuickRedirect, false, "db0a2c60b7025567658a353e0de69522") != null) {
            return
        }

        // The chain advances from inside each interceptor's callback rather than in a loop, and
        // the same iterator is shared by every step. With interceptors A and B, A reporting true
        // starts B, and B reporting true reaches the empty iterator and calls callback(true,
        // null); with no interceptors, callback(true, null) runs at once.
        if (iterator.hasNext()) {
            val wrapper = iterator.next()
            ALogger.d(TAG, "[osdk_init]iterateInitInterceptor " + wrapper.interceptor)
            wrapper.interceptor.intercept(activity, object :Function2<Boolean, String?, Unit> {
                override fun invoke(ok: Boolean, securityTag: String?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(if (ok) 1.toByte() else 0.toByte(), securityTag), this, changeQuickRedirect, false, "5e7bbddfc3ff0ee07a5678a98aabfea5") != null) {
                        return
                    }

                    if (ok) {
                        iterateInitInterceptor(iterator, activity, callback)
                    } else {
                        // The tag from the failing interceptor is passed through unchanged, and
                        // the iterator is not advanced again.
                        callback(false, securityTag)
                    }
                }

            })
            // Returning here keeps the success callback below for the case where the iterator is
            // already exhausted.
            return
        }
        callback(true, null)
    }

    companion object {
        private const val TAG = "RealChannel"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
