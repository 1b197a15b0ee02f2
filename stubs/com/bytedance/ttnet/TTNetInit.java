package com.bytedance.ttnet;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for TTNet's entry point: keeps the installed dependency and the hooks that
 * tryInitTTNet is given; the retrofit service stand-in applies the hooks to each request.
 */
public final class TTNetInit {
    private static volatile ITTNetDepend depend;
    private static volatile IApiProcessHook apiHook;
    private static volatile IMonitorProcessHook monitorHook;

    private TTNetInit() {
    }

    public static ITTNetDepend getTTNetDepend() {
        return depend;
    }

    public static void setTTNetDepend(ITTNetDepend ttNetDepend) {
        depend = ttNetDepend;
    }

    /** extra is not used here (the plug-in passes null); mainProcess likewise. */
    public static void tryInitTTNet(Context context, Application app, IApiProcessHook api,
                                    IMonitorProcessHook monitor, Object extra, boolean mainProcess) {
        apiHook = api;
        monitorHook = monitor;
    }

    public static IApiProcessHook getApiProcessHook() {
        return apiHook;
    }

    public static IMonitorProcessHook getMonitorProcessHook() {
        return monitorHook;
    }
}
