// Stand-in for the app's backend server (which can't be had here), written from the app's callers:
// answers the app's API keys over HTTP on 127.0.0.1. A key's path is its resource name without
// "api_"; the request is a UTF-8 form, the answer the envelope {"code", "msg", "data"}.
package cherish.android.autogreen.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StubServer {

    private final HttpServer http;
    private final Store store;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>(); // served on GET, by path
    private final Map<String, Handler> pages = new HashMap<>(); // api_h5_* pages, by path

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        new ConfigApi(this);
        new AccountApi(this);
        new UploadApi(this, http);
        new OcrApi(http);
        new ProfileApi(this);
        new ShortRentApi(this);
        new ShuttleApi(this);
        new MapApi(this);
        new WalletApi(this);
        new ChargeApi(this);
        new TimeShareApi(this);
        new OrderApi(this);
    }

    public static StubServer start(int port) throws IOException {
        Store store = Store.load();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        StubServer server = new StubServer(http, store);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("stub server on " + server.getBaseUrl());
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public Store getStore() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    /** The handler of an API path, null when none: for a key that answers from another's data. */
    Handler handler(String path) {
        return handlers.get(path);
    }

    void putFile(String path, byte[] data) {
        files.put(path, data);
    }

    boolean hasFile(String path) {
        return files.containsKey(path);
    }

    /**
     * A page (api_h5_*) that the app opens in a WebView with GET ?token=..&fields: the handler gets
     * the query fields and returns the page's HTML; an ApiError is shown as a page with its message.
     */
    void page(String path, Handler handler) {
        pages.put(path, handler);
    }

    /** The user of the request's login token; ApiError -1 when it has none or an unknown one. */
    Store.User requireUser(Map<String, String> form) {
        Store.Session s = store.findSession(form.get("token"));
        if (s == null || s.user == null) {
            throw new ApiError(-1, "登录超时，请重新登录");
        }
        return s.user;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] file = files.get(path);
            if (file != null && "GET".equals(ex.getRequestMethod())) {
                send(ex, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", file);
                return;
            }
            Handler page = pages.get(path);
            if (page != null) {
                Map<String, String> query = new HashMap<>();
                parseForm(ex.getRequestURI().getRawQuery(), query);
                String html;
                try {
                    html = String.valueOf(page.handle(query, store.findSession(query.get("token"))));
                } catch (ApiError e) {
                    html = "<html><body><p>" + e.getMessage() + "</p></body></html>";
                }
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Handler handler = handlers.get(path);
            if (handler == null) {
                sendJson(ex, 404, 404, "未知接口", null);
                return;
            }
            Map<String, String> form = new HashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), form);
            parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
            Object data;
            try {
                data = handler.handle(form, store.findSession(form.get("token")));
            } catch (ApiError e) {
                sendJson(ex, 200, e.code, e.getMessage(), null);
                return;
            }
            sendJson(ex, 200, 0, "成功", data);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, 500, "服务器内部错误", null);
        } finally {
            ex.close();
        }
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void sendJson(HttpExchange ex, int status, int code, String msg, Object data) throws IOException {
        JSONObject envelope = new JSONObject(true);
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("data", data);
        byte[] body = JSON.toJSONString(envelope, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
        send(ex, status, "application/json; charset=utf-8", body);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
