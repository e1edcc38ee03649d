/*
 * Stub server standing in for the app's backend, which can't be had here.
 * Plain JDK HttpServer on 127.0.0.1: reads the seed data file, keeps its state in memory and
 * answers the endpoints the app calls (see Backend). This class holds the HTTP plumbing.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves every path on the loopback address through one handler on a pool of four threads, until
 * stop is called. The handler turns each exchange into a Req (decoded query, header names
 * lower-cased with only their first value kept, and a JSON object body unless the body is
 * multipart), passes it to backend.dispatch and writes the returned Resp, sending no body when it
 * is empty. Any exception becomes a 500 JSON envelope.
 */
public final class StubServer {

    public static final String DEFAULT_DATA = "stubs/server/data.json";

    private final HttpServer http;
    private final ExecutorService pool;
    private final Backend backend;

    private StubServer(HttpServer http, ExecutorService pool, Backend backend) {
        this.http = http;
        this.pool = pool;
        this.backend = backend;
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port) with the given seed data file (null = default). */
    public static StubServer start(int port, String dataFile) {
        try {
            Backend backend = new Backend(Paths.get(dataFile == null ? DEFAULT_DATA : dataFile));
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ExecutorService pool = Executors.newFixedThreadPool(4);
            http.setExecutor(pool);
            StubServer server = new StubServer(http, pool, backend);
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** args: [port] [data file] */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer server = start(port, args.length > 1 ? args[1] : DEFAULT_DATA);
        System.out.println(server.baseUrl());
    }

    /** One request as the backend sees it. */
    static final class Req {
        String method;
        String path;                      // without the leading slash
        Map<String, String> query = new HashMap<>();
        JsonObject body;                  // a JSON object body, if any
        byte[] raw;
        String contentType;
        String base;                      // http://<Host header>/
        Map<String, String> headers = new HashMap<>();
        JsonObject me;                    // the logged-in account, set by the backend

        String header(String name) {
            return headers.get(name.toLowerCase());
        }

        /** A parameter from the query string, else from the JSON body. */
        String p(String name) {
            String v = query.get(name);
            if (v == null && body != null && body.has(name) && body.get(name).isJsonPrimitive()) {
                v = body.get(name).getAsString();
            }
            return v;
        }
    }

    /** A raw answer; handlers may return this instead of a JSON envelope. */
    static final class Resp {
        final int status;
        final String type;
        final byte[] bytes;
        final Map<String, String> headers = new LinkedHashMap<>();

        Resp(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase();
            String path = ex.getRequestURI().getPath();
            r.path = path.startsWith("/") ? path.substring(1) : path;
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                    r.query.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            for (Map.Entry<String, java.util.List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) r.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            r.contentType = r.header("Content-Type");
            r.raw = readAll(ex.getRequestBody());
            String text = new String(r.raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") && (r.contentType == null || !r.contentType.startsWith("multipart/"))) {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) r.body = e.getAsJsonObject();
            }
            String host = r.header("Host");
            r.base = "http://" + (host != null ? host : "127.0.0.1:" + http.getAddress().getPort()) + "/";
            Resp resp = backend.dispatch(r);
            System.out.println("[stub] " + r.method + " /" + r.path + " -> " + resp.status);
            for (Map.Entry<String, String> h : resp.headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
            ex.getResponseHeaders().set("Content-Type", resp.type);
            ex.sendResponseHeaders(resp.status, resp.bytes.length == 0 ? -1 : resp.bytes.length);
            if (resp.bytes.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(resp.bytes);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            byte[] b = "{\"result\":500,\"message\":\"服务器内部错误\"}".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            ex.sendResponseHeaders(500, b.length);
            ex.getResponseBody().write(b);
        } finally {
            ex.close();
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
