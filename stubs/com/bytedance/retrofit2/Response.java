package com.bytedance.retrofit2;

/**
 * Stand-in for the network library's response: the HTTP status and the converted body.
 */
public final class Response<T> {
    private final int code;
    private final T body;

    public Response(int code, T body) {
        this.code = code;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public T body() {
        return body;
    }
}
