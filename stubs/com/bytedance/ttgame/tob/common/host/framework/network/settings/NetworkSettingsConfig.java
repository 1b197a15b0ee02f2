package com.bytedance.ttgame.tob.common.host.framework.network.settings;

/**
 * Stand-in for the SDK host's network settings: the base URL of the SDK's API domain.
 */
public final class NetworkSettingsConfig {
    private static final NetworkSettingsConfig INSTANCE = new NetworkSettingsConfig();

    public String bsdkDomain = "https://bsdk.sdk-host.example/";

    public static NetworkSettingsConfig getInstance() {
        return INSTANCE;
    }
}
