package com.bytedance.ttgame.tob.common.host.framework.network;

/** Stand-in for the SDK host's retrofit client: makes an implementation of an API interface. */
public interface IRetrofit {
    <T> T create(Class<T> api);
}
