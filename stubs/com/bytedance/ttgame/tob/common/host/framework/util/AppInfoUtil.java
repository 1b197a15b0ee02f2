package com.bytedance.ttgame.tob.common.host.framework.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for the SDK host's app info helper: the app's version code from the package manager.
 */
public final class AppInfoUtil {
    private AppInfoUtil() {
    }

    public static int getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
