/*
 * Forwards Glide operations to Glide's process-wide singleton for the plugin. It covers finding
 * the photo cache directory, getting, setting up or tearing down the Glide instance, and getting
 * request managers for a Context, Activity, FragmentActivity, Fragment or View. Every method
 * except release and the platform-Fragment overload first calls PatchProxy.proxy with its
 * arguments and a fixed key. A non-null result is returned, or ends a void method, in place of the
 * body. The Fragment and View overloads hand their argument to Glide.with without the Zeus
 * wrapper.
 */
package jaldalix.common.plugin;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.volcengine.zeus.transform.ZeusTransformUtils;

import java.io.File;

/**
 * Static facade over Glide for the "jaldalix.plugin.common" plugin. Every Context or Activity
 * argument is passed through ZeusTransformUtils.wrapperContextForParams before Glide receives it.
 */
public final class GlideHelper {
    /**
     * Every PatchProxy.proxy call below receives this field, and whether the proxy returns a
     * result decides if a method runs its own body. The static methods pass null as the target and
     * true as the static flag.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Private so the class is used only through its static methods.
     */
    private GlideHelper() {
    }

    public static File getCacheDir(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "79a8c5166b6c2d8668cc5db5c7396c29");
        if (result != null) {
            return (File) result.result;
        }
        // Glide returns null when the cache directory cannot be created, and that null is passed
        // back unchanged.
        return Glide.getPhotoCacheDir((Context) ZeusTransformUtils.wrapperContextForParams(context, Context.class, "jaldalix.plugin.common"));
    }

    public static File getCacheFile(Context context, String cacheName) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, cacheName}, null, changeQuickRedirect, true,
                "26c9b1be6ea381ea93e53f30421c6e53");
        if (result != null) {
            return (File) result.result;
        }
        // cacheName names a subdirectory inside Glide's photo cache directory.
        return Glide.getPhotoCacheDir((Context) ZeusTransformUtils.wrapperContextForParams(context, Context.class, "jaldalix.plugin.common"), cacheName);
    }

    public static Glide getGlide(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "46a0bfff2d7bc35dbeeda041e0976f52");
        if (result != null) {
            return (Glide) result.result;
        }
        // Glide.get returns the process-wide singleton, creating it on the first call.
        return Glide.get((Context) ZeusTransformUtils.wrapperContextForParams(context, Context.class, "jaldalix.plugin.common"));
    }

    @Deprecated
    public static void release(Glide glide) {
        // Installs the given instance as Glide's singleton; no PatchProxy check runs first, so a
        // patch cannot replace this method.
        Glide.init(glide);
    }

    public static void init(Context context, GlideBuilder builder) {
        // Any non-null proxy result makes this void method return without touching Glide, since
        // the result value itself is ignored.
        if (PatchProxy.proxy(new Object[]{context, builder}, null, changeQuickRedirect, true,
                "27c4662d1bfd9c025af3c2184bf1148a") != null) {
            return;
        }
        Glide.init((Context) ZeusTransformUtils.wrapperContextForParams(context, Context.class, "jaldalix.plugin.common"), builder);
    }

    public static void tearDown() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, "89c1097b6e2a6623ea28d8a25632cebe") != null) {
            return;
        }
        // Releases Glide's singleton, so the next getGlide or getRequestManager call creates a new
        // one.
        Glide.tearDown();
    }

    public static PluginRequestManager getRequestManager(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true,
                "19506da98c98f940e087ea38c8d49557");
        if (result != null) {
            return (PluginRequestManager) result.result;
        }
        // Glide.with returns a RequestManager; the cast to PluginRequestManager throws
        // ClassCastException if Glide hands back a manager of another type.
        return (PluginRequestManager) ZeusTransformUtils.preCheckCast(Glide.with((Context) ZeusTransformUtils.wrapperContextForParams(context, Context.class, "jaldalix.plugin.common")), PluginRequestManager.class, "jaldalix.plugin.common");
    }

    public static PluginRequestManager getRequestManager(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true,
                "35b850917758e23e8c86af2bd1c52831");
        if (result != null) {
            return (PluginRequestManager) result.result;
        }
        return (PluginRequestManager) ZeusTransformUtils.preCheckCast(Glide.with((Activity) ZeusTransformUtils.wrapperContextForParams(activity, Activity.class, "jaldalix.plugin.common")), PluginRequestManager.class, "jaldalix.plugin.common");
    }

    public static PluginRequestManager getRequestManager(FragmentActivity fragmentActivity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragmentActivity}, null, changeQuickRedirect, true,
                "aebaac09085d4240ac86abb5666c007b");
        if (result != null) {
            return (PluginRequestManager) result.result;
        }
        return (PluginRequestManager) ZeusTransformUtils.preCheckCast(Glide.with((FragmentActivity) ZeusTransformUtils.wrapperContextForParams(fragmentActivity, FragmentActivity.class, "jaldalix.plugin.common")), PluginRequestManager.class, "jaldalix.plugin.common");
    }

    public static PluginRequestManager getRequestManager(Fragment fragment) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true,
                "f502f025ec12320f02c391051a8c2f1f");
        if (result != null) {
            return (PluginRequestManager) result.result;
        }
        // Glide ties the returned manager to this fragment's lifecycle, so requests started
        // through it stop when the fragment is destroyed.
        return (PluginRequestManager) ZeusTransformUtils.preCheckCast(Glide.with(fragment), PluginRequestManager.class, "jaldalix.plugin.common");
    }

    @Deprecated
    public static PluginRequestManager getRequestManager(android.app.Fragment fragment) {
        // No PatchProxy check runs before this overload; it forwards the platform Fragment
        // straight to Glide.with.
        return (PluginRequestManager) ZeusTransformUtils.preCheckCast(Glide.with(fragment), PluginRequestManager.class, "jaldalix.plugin.common");
    }

    public static PluginRequestManager getRequestManager(View view) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true,
                "32ec5446ffb80eb29b122c04fd8a425d");
        if (result != null) {
            return (PluginRequestManager) result.result;
        }
        // Glide resolves the View to its enclosing Fragment or Activity to choose the manager, so
        // the View must be attached to one for that lookup.
        return (PluginRequestManager) ZeusTransformUtils.preCheckCast(Glide.with(view), PluginRequestManager.class, "jaldalix.plugin.common");
    }
}
