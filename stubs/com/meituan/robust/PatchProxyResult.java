package com.meituan.robust;

/**
 * Stand-in for the Robust hot-patch runtime: what a patch returned for one call.
 */
public class PatchProxyResult {
    public final Object result;

    public PatchProxyResult(Object result) {
        this.result = result;
    }
}
