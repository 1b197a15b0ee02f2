package com.bytedance.ttgame.tob.common.plugin.api;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;

import com.bytedance.ttgame.tob.common.host.base.api.core.IPluginContext;
import com.bytedance.ttgame.tob.common.host.base.api.core.InitInterceptor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The channel the host drives through the SDK's prepare, pre-init and init steps.
 */
public interface IChannel {
    void onPrepareSuccess(Context context);

    void preInit(Activity activity, Function2<Boolean, String, Unit> callback);

    void init(Activity activity, Function0<Unit> onSuccess, Function2<Integer, String, Unit> onError);

    Pair<String, Integer> getChannelVersion();

    IPluginContext.NetUtils getNetUtils();

    void registerInitInterceptor(InitInterceptor interceptor);

    void registerInitInterceptorWithPriority(InitInterceptor interceptor, int priority);
}
