package com.bytedance.ttgame.tob.common.host.base.api.core;

/**
 * Stand-in for the SDK host's config, as ICoreDataService hands it out.
 */
public class SdkConfig {
    public String appId;
    public int osdkPkgType;
}
