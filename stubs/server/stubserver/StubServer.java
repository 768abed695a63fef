// Stand-in for the app's backend server, which can't be had here: a small HTTP server on 127.0.0.1
// that serves every RetrofitService endpoint from an in-memory store seeded from data.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server. Bodies are the bare bean JSON with Content-Type exactly "application/json"; errors are
 * a non-2xx status with {"code":..,"message":".."}, and codes starting with 401 mean "log in again".
 */
public final class StubServer {
    static { System.setProperty("java.awt.headless", "true"); }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A failed request: HTTP status, the app-visible code and the message the user sees. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status, code;
        ApiError(int status, int code, String message) { super(message); this.status = status; this.code = code; }
    }
    static ApiError bad(String message) { return new ApiError(400, 40001, message); }
    static ApiError fail(String message) { return new ApiError(422, 42201, message); }
    static ApiError notFound(String message) { return new ApiError(404, 40401, message); }
    static ApiError forbidden() { return new ApiError(403, 40301, "该账号没有操作权限"); }

    /** A body that is not JSON (images, the pay page). */
    static final class Raw {
        final byte[] bytes; final String type;
        Raw(byte[] bytes, String type) { this.bytes = bytes; this.type = type; }
    }

    interface Handler { Object handle(Req r) throws Exception; }

    private static final class Route {
        final String method; final String[] parts; final boolean auth; final Handler h;
        Route(String method, String pattern, boolean auth, Handler h) {
            this.method = method; this.parts = pattern.split("/"); this.auth = auth; this.h = h;
        }
        Map<String, String> match(String[] path) {
            if (path.length != parts.length) return null;
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) vars.put(parts[i].substring(1, parts[i].length() - 1), path[i]);
                else if (!parts[i].equals(path[i])) return null;
            }
            return vars;
        }
        String pattern() { return String.join("/", parts); }
    }

    /** One request: its parameters (query and form merged), JSON body, uploaded parts and user. */
    static final class Req {
        final Store store; final String method, path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> vars = new LinkedHashMap<>();
        final Map<String, Part> parts = new LinkedHashMap<>();
        JsonObject json;
        Store.User user;
        Req(Store store, String method, String path) { this.store = store; this.method = method; this.path = path; }

        String str(String key) { String v = params.get(key); return v == null ? null : v.trim(); }
        String str(String key, String def) { String v = str(key); return v == null || v.isEmpty() ? def : v; }
        boolean has(String key) { String v = str(key); return v != null && !v.isEmpty(); }
        String need(String key, String message) { if (!has(key)) throw bad(message); return str(key); }
        int integer(String key, int def) { return has(key) ? parseInt(str(key), key) : def; }
        long lng(String key, long def) {
            if (!has(key)) return def;
            try { return Long.parseLong(str(key)); } catch (NumberFormatException e) { throw bad("参数" + key + "格式错误"); }
        }
        /** "3,7, 9" as a set of ints; empty when the key is absent. */
        Set<Integer> ids(String key) { return idSet(str(key), key); }
        String var(String key) { return vars.get(key); }
    }
    static final class Part { String filename, type; byte[] bytes; }

    static int parseInt(String s, String key) {
        try { return Integer.parseInt(s.trim()); } catch (NumberFormatException e) { throw bad("参数" + key + "格式错误"); }
    }
    static Set<Integer> idSet(String csv, String key) {
        Set<Integer> out = new LinkedHashSet<>();
        if (csv == null) return out;
        for (String s : csv.split(",")) if (!s.trim().isEmpty()) out.add(parseInt(s, key));
        return out;
    }

    // ---- small JSON and paging helpers shared by the handlers
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }
    static String nz(String s) { return s == null ? "" : s; }
    static boolean contains(String hay, String needle) {
        return hay != null && needle != null && hay.toLowerCase().contains(needle.toLowerCase());
    }

    /** Whether a "yyyy-MM-dd HH:mm:ss" time lies within [start, end]; a bare date bound covers its whole day, an empty one is open. */
    static boolean inRange(String time, String start, String end) {
        if (start != null && !start.isEmpty() && time.compareTo(start.length() == 10 ? start + " 00:00:00" : start) < 0) return false;
        return end == null || end.isEmpty() || time.compareTo(end.length() == 10 ? end + " 23:59:59" : end) <= 0;
    }

    /**
     * One page of rows in the app's paged shape (data, current_page, last_page, per_page, total, from, to);
     * "to" is 0 for an empty page. The page size comes from perpage, pageSize or per_page.
     */
    static <T> Map<String, Object> page(Req r, List<T> rows, int defaultSize) {
        int size = r.integer("perpage", r.integer("pageSize", r.integer("per_page", defaultSize)));
        int page = r.integer("page", 1);
        if (size < 1 || page < 1) throw bad("分页参数错误");
        int total = rows.size(), last = Math.max(1, (total + size - 1) / size);
        int from = Math.min(total, (page - 1) * size), to = Math.min(total, from + size);
        List<T> data = new ArrayList<>(rows.subList(from, to));
        return m("current_page", page, "last_page", last, "per_page", size, "total", total,
                "from", data.isEmpty() ? 0 : from + 1, "to", data.isEmpty() ? 0 : to, "data", data);
    }

    // ---- the server
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final String baseUrl;
    private final List<Route> routes = new ArrayList<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = Store.load(baseUrl);
        Accounts.register(this);
        Orders.register(this);
        Shops.register(this);
        Checks.register(this);
        Documents.register(this);
        Others.register(this);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server with freshly seeded data on the given port (0 = any free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
    }

    /** For example "http://127.0.0.1:8080/", with the trailing slash. */
    public String baseUrl() { return baseUrl; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code issued to the phone, or null. */
    public String smsCode(String phone) {
        synchronized (store) { return store.lastSmsCode.get(phone); }
    }

    /** The code of a captcha the server issued, or null (the picture is meant for people; tests read it here). */
    public String captchaCode(String key) {
        synchronized (store) {
            Store.Captcha c = store.captchas.get(key);
            return c == null ? null : c.code;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server: " + s.baseUrl());
        Thread.currentThread().join();
    }

    /** Registers a handler; auth routes need a valid x-token header. */
    void route(String method, String pattern, boolean auth, Handler h) { routes.add(new Route(method, pattern, auth, h)); }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            out = dispatch(ex);
        } catch (ApiError e) {
            status = e.status;
            out = m("code", e.code, "message", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = m("code", 500, "message", "服务器内部错误");
        }
        byte[] body;
        String type;
        if (out instanceof Raw) {
            body = ((Raw) out).bytes;
            type = ((Raw) out).type;
        } else {
            body = GSON.toJson(out == null ? m() : out).getBytes(StandardCharsets.UTF_8);
            type = "application/json";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(body); }
    }

    private Object dispatch(HttpExchange ex) throws Exception {
        String method = ex.getRequestMethod().toUpperCase();
        String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
        String[] segs = path.split("/");
        for (int i = 0; i < segs.length; i++) segs[i] = URLDecoder.decode(segs[i], StandardCharsets.UTF_8);
        Route found = null;
        Map<String, String> vars = null;
        boolean pathKnown = false;
        for (Route rt : routes) {
            Map<String, String> v = rt.match(segs);
            if (v == null) continue;
            pathKnown = true;
            if (rt.method.equals(method)) { found = rt; vars = v; break; }
        }
        if (found == null) {
            if (pathKnown) throw new ApiError(405, 40501, "请求方式不允许");
            throw new ApiError(404, 40400, "接口不存在");
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        synchronized (store) {
            Req r = new Req(store, method, found.pattern());
            r.vars.putAll(vars);
            parseQuery(ex.getRequestURI().getRawQuery(), r.params);
            parseBody(ex.getRequestHeaders().getFirst("Content-Type"), body, r);
            if (found.auth) {
                r.user = authenticate(ex.getRequestHeaders().getFirst("x-token"));
                checkPermission(r);
            }
            return found.h.handle(r);
        }
    }

    private Store.User authenticate(String token) {
        if (token == null || token.trim().isEmpty()) throw new ApiError(401, 40101, "请先登录");
        Store.Session s = store.sessions.get(token.trim());
        if (s == null || s.expires.isBefore(LocalDateTime.now())) throw new ApiError(401, 40102, "登录已过期或被其它设备登录，请重新登录");
        Store.User u = store.user(s.userId);
        if (u == null || u.status != 1) throw new ApiError(401, 40103, "账号已被停用，请重新登录");
        return u;
    }

    /** Endpoints named in a permission's "apis" need that permission ("POST documents/upload?type=1" matches on a parameter too). */
    private void checkPermission(Req r) {
        boolean guarded = false;
        List<Store.Permission> mine = store.permissionsOf(r.user);
        for (Store.Permission p : store.permissions) {
            for (String api : p.apis) {
                String[] mp = api.split(" ", 2);
                String[] pq = mp[1].split("\\?", 2);
                if (!mp[0].equals(r.method) || !pq[0].equals(r.path)) continue;
                if (pq.length == 2) {
                    String[] kv = pq[1].split("=", 2);
                    if (!kv[1].equals(r.str(kv[0]))) continue;
                }
                guarded = true;
                if (mine.contains(p)) return;
            }
        }
        if (guarded) throw forbidden();
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
    }

    private static void parseBody(String contentType, byte[] body, Req r) {
        if (body.length == 0) return;
        String ct = contentType == null ? "" : contentType.toLowerCase();
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), r.params);
        } else if (ct.startsWith("application/json")) {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) r.json = e.getAsJsonObject();
            } catch (RuntimeException e) {
                throw bad("请求数据格式错误");
            }
        } else if (ct.startsWith("multipart/form-data")) {
            String boundary = null;
            for (String p : contentType.split(";")) {
                p = p.trim();
                if (p.toLowerCase().startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
            }
            if (boundary == null) throw bad("请求数据格式错误");
            parseMultipart(body, boundary, r);
        }
    }

    /** Splits a multipart body; file parts go to r.parts, plain fields to r.params. */
    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = null, filename = null, type = null;
            for (String h : head.split("\r\n")) {
                String low = h.toLowerCase();
                if (low.startsWith("content-disposition:")) {
                    name = headerParam(h, "name");
                    filename = headerParam(h, "filename");
                } else if (low.startsWith("content-type:")) {
                    type = h.substring(13).trim();
                }
            }
            if (name != null) {
                if (filename != null) {
                    Part p = new Part();
                    p.filename = filename; p.type = type; p.bytes = content;
                    r.parts.put(name, p);
                } else {
                    r.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String header, String key) {
        for (String p : header.split(";")) {
            p = p.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
