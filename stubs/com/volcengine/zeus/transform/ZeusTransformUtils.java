package com.volcengine.zeus.transform;

/**
 * Stand-in for the plugin framework's class-loader bridge. Here host and plugin share one class
 * loader, so objects and contexts pass unchanged and casts and type checks are the plain ones.
 */
public final class ZeusTransformUtils {
    private ZeusTransformUtils() {
    }

    public static Object wrapperContextForParams(Object value, Class<?> type, String pluginName) {
        return value;
    }

    public static Object wrapperContext(Object context, String pluginName) {
        return context;
    }

    public static Object preCheckCast(Object value, Class<?> type, String pluginName) {
        return value;
    }

    public static boolean instanceOf(Object value, Class<?> type) {
        return type.isInstance(value);
    }

    public static Class<?> forName(String className, String pluginName) throws ClassNotFoundException {
        return Class.forName(className);
    }
}
