package com.bytedance.ttgame.tob.common.host.base.api.applog;

import java.util.Map;

/**
 * Stand-in for the SDK host's app-log service: device id, header info and the external A/B version.
 */
public interface IAppLogService {
    String getDid();

    void setHeaderInfo(Map<String, ?> headerInfo);

    void setExternalAbVersion(String version);
}
