package com.meituan.robust;

/**
 * Stand-in for the Robust hot-patch runtime's redirect: a patch set on a class's static
 * changeQuickRedirect field answers the method ids it supports.
 */
public interface ChangeQuickRedirect {
    boolean isSupport(String methodId, Object[] args);

    Object accessDispatch(String methodId, Object[] args);
}
