package com.bytedance.ttgame.tob.standin;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the SDK's servers (settings and log hosts): one HTTP server on 127.0.0.1 at an
 * ephemeral port. It serves GET /service/settings/v3/ from the settings reply it is given, records
 * every request, and answers any other path with {"message":"success"} unless a reply was set for
 * that path. Each reply carries an X-Log-Id header, the request's number. useForAllBaseUrls() sets
 * the sdk.server.url property that the retrofit service stand-in honours.
 */
public final class LocalSdkServer {
    public static final String SETTINGS_PATH = "/service/settings/v3/";
    private static final String SERVER_URL_PROPERTY = "sdk.server.url";

    /** One recorded request. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String query;
        public final Headers headers;
        public final byte[] body;

        Request(String method, String path, String query, Headers headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            return headers.getFirst(name);
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** Every request received, in order. */
    public final List<Request> requests = new CopyOnWriteArrayList<>();
    private final Map<String, Object[]> replies = new ConcurrentHashMap<>();
    private final HttpServer server;

    private LocalSdkServer(String settingsJson) throws IOException {
        reply(SETTINGS_PATH, 200, settingsJson);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static LocalSdkServer start(String settingsJson) throws IOException {
        return new LocalSdkServer(settingsJson);
    }

    public static LocalSdkServer start(File settingsJson) throws IOException {
        return new LocalSdkServer(new String(Files.readAllBytes(settingsJson.toPath()), StandardCharsets.UTF_8));
    }

    /** Sets the status and body served for a path from now on (for example a failing settings reply). */
    public LocalSdkServer reply(String path, int status, String body) {
        replies.put(path, new Object[]{status, body});
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Points every base URL that the code names at this server. */
    public LocalSdkServer useForAllBaseUrls() {
        System.setProperty(SERVER_URL_PROPERTY, url());
        return this;
    }

    /** The requests received for a path, in order. */
    public List<Request> requestsTo(String path) {
        List<Request> out = new CopyOnWriteArrayList<>();
        for (Request r : requests) {
            if (r.path.equals(path)) {
                out.add(r);
            }
        }
        return out;
    }

    public void stop() {
        if (url().equals(System.getProperty(SERVER_URL_PROPERTY))) {
            System.clearProperty(SERVER_URL_PROPERTY);
        }
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                body.write(buf, 0, n);
            }
        }
        String path = exchange.getRequestURI().getPath();
        requests.add(new Request(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
                exchange.getRequestHeaders(), body.toByteArray()));
        Object[] reply = replies.getOrDefault(path, new Object[]{200, "{\"message\":\"success\"}"});
        byte[] out = ((String) reply[1]).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.getResponseHeaders().set("X-Log-Id", String.valueOf(requests.size()));
        exchange.sendResponseHeaders((Integer) reply[0], out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
