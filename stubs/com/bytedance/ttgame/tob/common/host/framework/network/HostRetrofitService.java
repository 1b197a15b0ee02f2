/*
 * Each request is built when the create proxy or HttpApi is called, and is sent only when execute
 * runs, on the caller's thread. Execute reports to the monitor hook from its finally block whether
 * it succeeded or threw, then rethrows the error unchanged.
 */
package com.bytedance.ttgame.tob.common.host.framework.network;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Response;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.ttnet.IApiProcessHook;
import com.bytedance.ttnet.IMonitorProcessHook;
import com.bytedance.ttnet.TTNetInit;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the SDK host's retrofit service and the network stack under it: real HTTP through
 * HttpURLConnection, built from an API interface's annotations (GET, Query, AddCommonParam) or
 * from TTHttpApi's calls. A body is converted to String, or with Gson to the Call's type argument.
 * A request asking for common params goes through TTNet's API hook, and every finished request is
 * told to TTNet's monitor hook. When the system property sdk.server.url is set, the scheme, host
 * and port of every URL are replaced by its own, so that nothing reaches a real host.
 */
public class HostRetrofitService implements IRetrofitService {
    public static final String SERVER_URL_PROPERTY = "sdk.server.url";
    private static final Gson GSON = new Gson();

    @Override
    public IRetrofit getRetrofit(String baseUrl) {
        return new IRetrofit() {
            @Override
            public <T> T create(Class<T> api) {
                if (api == TTHttpApi.class) {
                    return api.cast(new HttpApi(baseUrl));
                }
                return api.cast(Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api},
                        (proxy, method, args) -> method.getDeclaringClass() == Object.class
                                ? method.invoke(this, args) : annotatedCall(baseUrl, method, args)));
            }
        };
    }

    /**
     * Only a GET annotation is read here, and any other method throws, unlike retrofit, which also
     * builds POST and other verbs from their annotations. Query values are sent through
     * String.valueOf, so a null argument becomes the text null.
     */
    private static Call<?> annotatedCall(String baseUrl, Method method, Object[] args) {
        GET get = method.getAnnotation(GET.class);
        if (get == null) {
            throw new UnsupportedOperationException("no HTTP annotation on " + method);
        }
        StringBuilder query = new StringBuilder();
        boolean common = false;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation a : annotations[i]) {
                if (a instanceof Query) {
                    appendParam(query, ((Query) a).value(), String.valueOf(args[i]));
                } else if (a instanceof AddCommonParam) {
                    common = (Boolean) args[i];
                }
            }
        }
        Type type = ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
        return new HttpCall<>(url(baseUrl, get.value(), query, common), "GET", null, null, null, type);
    }

    private static void appendParam(StringBuilder query, String name, String value) {
        try {
            query.append(query.length() > 0 ? "&" : "").append(URLEncoder.encode(name, "UTF-8"))
                    .append('=').append(URLEncoder.encode(value, "UTF-8"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Joins base and path (an absolute path stays), adds the query, then the common params. */
    static String url(String baseUrl, String path, CharSequence query, boolean common) {
        String url = path.contains("://") ? path
                : baseUrl.replaceAll("/+$", "") + "/" + path.replaceAll("^/+", "");
        String server = System.getProperty(SERVER_URL_PROPERTY);
        if (server != null && !server.isEmpty()) {
            int pathStart = url.indexOf('/', url.indexOf("://") + 3);
            url = server.replaceAll("/+$", "") + (pathStart < 0 ? "/" : url.substring(pathStart));
        }
        if (query.length() > 0) {
            url += (url.contains("?") ? "&" : "?") + query;
        }
        IApiProcessHook hook = TTNetInit.getApiProcessHook();
        return common && hook != null ? hook.addCommonParams(url, true) : url;
    }

    private static final class HttpApi implements TTHttpApi {
        private final String baseUrl;

        HttpApi(String baseUrl) {
            this.baseUrl = baseUrl;
        }

        @Override
        public Call<String> get(boolean addCommonParams, String url, Map<String, String> query,
                                List<Header> headers, Object extraInfo) {
            StringBuilder q = new StringBuilder();
            if (query != null) {
                query.forEach((k, v) -> appendParam(q, k, v));
            }
            return new HttpCall<>(url(baseUrl, url, q, addCommonParams), "GET", headers, null, null, String.class);
        }

        @Override
        public Call<String> doPost(String url, List<Header> headers, Map<String, String> fields) {
            StringBuilder form = new StringBuilder();
            fields.forEach((k, v) -> appendParam(form, k, v));
            return new HttpCall<>(url(baseUrl, url, "", false), "POST", headers,
                    "application/x-www-form-urlencoded; charset=UTF-8",
                    form.toString().getBytes(StandardCharsets.UTF_8), String.class);
        }

        @Override
        public Call<String> doPost(String url, List<Header> headers, TypedByteArray body) {
            return new HttpCall<>(url(baseUrl, url, "", false), "POST", headers, body.mimeType(),
                    body.getBytes(), String.class);
        }
    }

    private static final class HttpCall<T> implements Call<T> {
        private final String url;
        private final String method;
        private final List<Header> headers;
        private final String contentType;
        private final byte[] body;
        private final Type type;

        HttpCall(String url, String method, List<Header> headers, String contentType, byte[] body, Type type) {
            this.url = url;
            this.method = method;
            this.headers = headers == null ? Collections.emptyList() : headers;
            this.contentType = contentType;
            this.body = body;
            this.type = type;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Response<T> execute() throws IOException {
            long sendTime = System.currentTimeMillis();
            int status = -1;
            String remoteIp = null;
            String logId = null;
            String error = null;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setRequestMethod(method);
                for (Header h : headers) {
                    c.setRequestProperty(h.getName(), h.getValue());
                }
                if (body != null) {
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", contentType);
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(body);
                    }
                }
                status = c.getResponseCode();
                // The remote IP comes from a second name lookup of the URL's host rather than from
                // the open connection, so it can differ from the address the request actually
                // reached.
                remoteIp = InetAddress.getByName(c.getURL().getHost()).getHostAddress();
                logId = c.getHeaderField("X-Log-Id");
                String text = read(status < 400 ? c.getInputStream() : c.getErrorStream());
                if (status / 100 != 2) {
                    throw new IOException("HTTP " + status + " for " + url);
                }
                return new Response<>(status, type == String.class ? (T) text : GSON.fromJson(text, type));
            } catch (IOException | RuntimeException e) {
                error = e.toString();
                throw e;
            } finally {
                IMonitorProcessHook hook = TTNetInit.getMonitorProcessHook();
                if (hook != null) {
                    JSONObject extras = new JSONObject();
                    try {
                        extras.put("method", method).put("error", error);
                    } catch (JSONException ignored) {
                    }
                    hook.onRequestFinished(System.currentTimeMillis() - sendTime, sendTime, url, remoteIp,
                            logId, status, extras, error == null, false);
                }
            }
        }

        private static String read(InputStream in) throws IOException {
            if (in == null) {
                return "";
            }
            try (InputStream input = in) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = input.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                }
                return out.toString("UTF-8");
            }
        }
    }
}
