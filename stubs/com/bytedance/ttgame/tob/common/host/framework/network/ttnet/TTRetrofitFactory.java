package com.bytedance.ttgame.tob.common.host.framework.network.ttnet;

/**
 * Stand-in for the SDK host's retrofit factory: keeps the package name and version code that the
 * network prepare step hands it.
 */
public final class TTRetrofitFactory {
    private static volatile String packageName;
    private static volatile String versionCode;

    private TTRetrofitFactory() {
    }

    public static void init(String pkg, String version) {
        packageName = pkg;
        versionCode = version;
    }

    public static String getPackageName() {
        return packageName;
    }

    public static String getVersionCode() {
        return versionCode;
    }
}
