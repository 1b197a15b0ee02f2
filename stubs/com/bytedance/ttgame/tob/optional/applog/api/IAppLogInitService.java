package com.bytedance.ttgame.tob.optional.applog.api;

import java.util.Map;

/**
 * Stand-in for the SDK host's app-log init service: header info kept for every later event.
 */
public interface IAppLogInitService {
    void setHeaderInfoAllTimes(Map<String, ?> headerInfo);
}
