package com.bytedance.ttgame.tob.common.host.framework.network;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.mime.TypedByteArray;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the SDK host's generic HTTP API: a GET of a URL and a POST of a form or of bytes,
 * each answering the reply's text.
 */
public interface TTHttpApi {
    /** addCommonParams asks for the API hook; query is appended to the URL; extraInfo is unused. */
    Call<String> get(boolean addCommonParams, String url, Map<String, String> query, List<Header> headers,
                     Object extraInfo);

    Call<String> doPost(String url, List<Header> headers, Map<String, String> fields);

    Call<String> doPost(String url, List<Header> headers, TypedByteArray body);
}
