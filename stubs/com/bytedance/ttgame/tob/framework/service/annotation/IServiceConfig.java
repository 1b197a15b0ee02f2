package com.bytedance.ttgame.tob.framework.service.annotation;

/**
 * Stand-in for the host service framework: how a plugin tells the service manager which class
 * implements a service api and how to create it.
 */
public interface IServiceConfig<T> {
    String getApiName();

    String getImplName();

    boolean isLifecycle();

    T newInstance();
}
