package com.bytedance.ttgame.tob.common;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.volcengine.zeus.ZeusApplication;
import com.volcengine.zeus.transform.ZeusTransformUtils;

/**
 * Plugin-side application class. Each entry point first offers the call to a hot patch through
 * changeQuickRedirect.
 */
public class PluginApplication extends ZeusApplication {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void attachBaseContext(Context base) {
        // A non-null result means a patch handled the call, so the superclass is never given a
        // base context here.
        if (PatchProxy.proxy(new Object[]{base}, this, changeQuickRedirect, false,
                "0e72441ee54d44edf71b1ed9701f47a9") != null) {
            return;
        }
        // The superclass receives the context wrapped for the "jaldalix.plugin.common" plugin, not
        // the raw one.
        super.attachBaseContext((Context) ZeusTransformUtils.wrapperContextForParams(base, Context.class, "jaldalix.plugin.common"));
    }

    // Throws unless a hot patch handles the call
    private static void patchStub(String name, String... args) {
        if (PatchProxy.proxy(new Object[]{name, args}, null, changeQuickRedirect, true,
                "6c8096e4888881a8bfcf83756bbf9601") == null) {
            throw new RuntimeException("stub");
        }
    }
}
