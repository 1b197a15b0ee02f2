package com.bytedance.ttgame.tob.common.host.delegate.api.delegate;

/**
 * Stand-in for the SDK host's TTNet delegate: the host's own network prepare and init.
 */
public interface TTNetDelegate {
    void callOutterHostPrepareNetwork();

    /** True when the host initialised the network itself. */
    boolean callOutterHostInitNetwork();
}
