package com.bytedance.ttgame.tob.common.host.framework.network;

/** Stand-in for the SDK host's retrofit service: a client per base URL. */
public interface IRetrofitService {
    IRetrofit getRetrofit(String baseUrl);
}
