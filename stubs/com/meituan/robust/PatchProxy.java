package com.meituan.robust;

/**
 * Stand-in for the Robust hot-patch runtime: offers a call to the class's redirect. A null result
 * means no patch takes the call, so the method runs its own body.
 */
public final class PatchProxy {
    private PatchProxy() {
    }

    public static PatchProxyResult proxy(Object[] args, Object target, ChangeQuickRedirect redirect,
                                         boolean isStatic, String methodId) {
        if (redirect == null || !redirect.isSupport(methodId, args)) {
            return null;
        }
        return new PatchProxyResult(redirect.accessDispatch(methodId, args));
    }
}
