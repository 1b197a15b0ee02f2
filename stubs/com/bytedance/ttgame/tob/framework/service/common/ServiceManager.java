/*
 * Keeps host services by api class name and creates a plugin service from its config on first
 * lookup, keeping that instance; registering a config drops any instance kept under that api.
 * dispatchLifecycle first creates every lifecycle-configured service, then calls each lifecycle
 * service outside the lock. Sticky events are replayed in order, with the latest sticky context,
 * to lifecycle services registered later. An unknown event name throws IllegalArgumentException.
 */
package com.bytedance.ttgame.tob.framework.service.common;

import android.content.Context;

import com.bytedance.ttgame.tob.framework.service.annotation.ILifecycleService;
import com.bytedance.ttgame.tob.framework.service.annotation.IServiceConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the host's service manager. The host registers its own services as instances and a
 * plugin's services through their {@code <api>__ServiceConfig}; a configured service is created on
 * first use and kept. Lifecycle events reach every lifecycle service, creating the configured ones
 * that are not yet made; a sticky event is also replayed to lifecycle services registered later.
 */
public final class ServiceManager {
    private static final Map<String, Object> services = new LinkedHashMap<>();
    private static final Map<String, IServiceConfig<?>> configs = new LinkedHashMap<>();
    private static final List<String> stickyEvents = new ArrayList<>();
    private static Context stickyContext;

    private ServiceManager() {
    }

    public static synchronized <T> void registerService(Class<T> api, T service) {
        services.put(api.getName(), service);
        if (service instanceof ILifecycleService) {
            for (String event : stickyEvents) {
                deliver((ILifecycleService) service, stickyContext, event);
            }
        }
    }

    public static synchronized void registerServiceConfig(IServiceConfig<?> config) {
        configs.put(config.getApiName(), config);
        services.remove(config.getApiName());
        if (config.isLifecycle() && !stickyEvents.isEmpty()) {
            Object service = getService(config.getApiName());
            for (String event : stickyEvents) {
                deliver((ILifecycleService) service, stickyContext, event);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> api) {
        return (T) getService(api.getName());
    }

    private static Object getService(String apiName) {
        Object service = services.get(apiName);
        IServiceConfig<?> config = configs.get(apiName);
        if (service == null && config != null) {
            service = config.newInstance();
            services.put(apiName, service);
        }
        return service;
    }

    public static void dispatchLifecycle(Context context, String event) {
        dispatchLifecycle(context, event, false);
    }

    public static void dispatchLifecycle(Context context, String event, boolean sticky) {
        List<ILifecycleService> targets = new ArrayList<>();
        synchronized (ServiceManager.class) {
            if (sticky) {
                stickyEvents.add(event);
                stickyContext = context;
            }
            for (IServiceConfig<?> config : configs.values()) {
                if (config.isLifecycle()) {
                    getService(config.getApiName());
                }
            }
            for (Object service : services.values()) {
                if (service instanceof ILifecycleService) {
                    targets.add((ILifecycleService) service);
                }
            }
        }
        for (ILifecycleService service : targets) {
            deliver(service, context, event);
        }
    }

    private static void deliver(ILifecycleService service, Context context, String event) {
        switch (event) {
            case "application_create":
                service.onApplicationCreate(context);
                break;
            case "prepare":
                service.onPrepare(context);
                break;
            case "init":
                service.onInit(context);
                break;
            default:
                throw new IllegalArgumentException("unknown lifecycle event " + event);
        }
    }

    /** Forgets every service, config and sticky event, as a new process would. */
    public static synchronized void reset() {
        services.clear();
        configs.clear();
        stickyEvents.clear();
        stickyContext = null;
    }
}
