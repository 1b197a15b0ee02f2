package com.bytedance.ttgame.tob.common.host.delegate.api.delegate;

/**
 * Stand-in for the SDK host's crash-report delegate: tags attached to every crash report.
 */
public interface NpthDelegate {
    void addOrReplaceTag(String key, String value);
}
