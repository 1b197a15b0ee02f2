package com.bytedance.ttgame.tob.common.host.delegate.api;

import com.bytedance.ttgame.tob.common.host.delegate.api.delegate.NpthDelegate;
import com.bytedance.ttgame.tob.common.host.delegate.api.delegate.TTNetDelegate;

/**
 * Stand-in for the SDK host's delegate service: the host's crash-report and TTNet delegates, either
 * of which may be missing (null).
 */
public interface HostService {
    NpthDelegate getNpthDelegate();

    TTNetDelegate getTTNetDelegate();
}
