package com.bytedance.retrofit2;

import java.io.IOException;

/**
 * Stand-in for the network library's call: one prepared request, run synchronously by execute().
 */
public interface Call<T> {
    /** Sends the request; a failed connection or a non-2xx reply throws. */
    Response<T> execute() throws IOException;
}
