/*
 * STAND-IN: the app's cloud backend, which can't be had. A small working server on the JDK's HTTP
 * server and Gson that answers every path the app's httplib (AppHttpUtils, OssUploadFilesUtils) and
 * the WeChat sign-in code call, on 127.0.0.1. Its state lives in memory and is seeded from the data
 * files under stubs/backend/data and stubs/backend/files: accounts, tokens, devices, materials,
 * lyrics, the configuration dictionary, OSS objects.
 *
 * Settings (environment): BACKEND_PORT (default 18090), OSS_BUCKET (default ess-media), and the
 * stub folder as the first argument (default: the current directory).
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class BackendServer {

    static final Gson GSON = new Gson();

    private final Path root;
    private final String bucket;
    private final String publicBase;
    private final Accounts accounts;
    private final Materials materials;
    private final JsonArray lyrics;
    private final JsonObject dict;
    /** OSS objects by key (the path after the bucket), with their content type. */
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, String> objectTypes = new ConcurrentHashMap<>();

    BackendServer(Path root, int port, String bucket) throws IOException {
        this.root = root;
        this.bucket = bucket;
        this.publicBase = "http://127.0.0.1:" + port;
        Path data = root.resolve("data");
        accounts = new Accounts(readJson(data.resolve("devices.json")).getAsJsonArray());
        materials = new Materials(readJson(data.resolve("materials.json")).getAsJsonArray(),
                root.resolve("files/upload/public"), publicBase + "/upload/public/");
        lyrics = readJson(data.resolve("lyrics.json")).getAsJsonArray();
        dict = readJson(data.resolve("dict.json")).getAsJsonObject();
    }

    public static void main(String[] args) throws IOException {
        Path root = Path.of(args.length > 0 ? args[0] : ".").toAbsolutePath().normalize();
        int port = Integer.parseInt(env("BACKEND_PORT", "18090"));
        BackendServer backend = new BackendServer(root, port, env("OSS_BUCKET", "ess-media"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.createContext("/app/user/", backend.api(backend::account));
        server.createContext("/app/device/", backend.api(backend::device));
        server.createContext("/app/material/", backend.api(backend::material));
        server.createContext("/app/lyrics/search", backend.api(backend::lyricsSearch));
        server.createContext("/sys/dict/items", backend.api(backend::dictItems));
        server.createContext("/sns/oauth2/access_token", backend.api(backend::wxAccessToken));
        server.createContext("/" + backend.bucket + "/", backend::ossObject);
        server.createContext("/", backend::staticFile);
        server.start();
        System.out.println("backend stand-in on " + backend.publicBase + ", data " + root);
    }

    private static String env(String name, String def) {
        String v = System.getenv(name);
        return v == null || v.isEmpty() ? def : v;
    }

    static JsonElement readJson(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- JSON API

    /** One API call: the method, the path, the query, the JSON body and the token header. */
    record Call(String method, String path, Map<String, String> query, JsonObject body, String token) {
        String param(String name) {
            String v = query.get(name);
            return v == null ? "" : v;
        }

        String field(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }
    }

    interface Api {
        Object answer(Call call);
    }

    private HttpHandler api(Api api) {
        return ex -> {
            try {
                byte[] in = ex.getRequestBody().readAllBytes();
                JsonObject body = in.length == 0 ? new JsonObject()
                        : JsonParser.parseString(new String(in, StandardCharsets.UTF_8)).getAsJsonObject();
                Call call = new Call(ex.getRequestMethod(), ex.getRequestURI().getPath(),
                        query(ex.getRequestURI().getRawQuery()), body,
                        ex.getRequestHeaders().getFirst("X-Access-Token"));
                Object answer = api.answer(call);
                if (answer == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
                }
            } catch (RuntimeException e) {
                send(ex, 400, "application/json;charset=UTF-8",
                        GSON.toJson(fail(400, "bad request: " + e.getMessage())).getBytes(StandardCharsets.UTF_8));
            }
        };
    }

    static Map<String, Object> ok(Object result) {
        Map<String, Object> m = envelope(200, "操作成功");
        m.put("result", result);
        return m;
    }

    static Map<String, Object> fail(int code, String message) {
        return envelope(code, message);
    }

    private static Map<String, Object> envelope(int code, String message) {
        Map<String, Object> m = new HashMap<>();
        m.put("success", code == 200);
        m.put("code", code);
        m.put("message", message);
        m.put("timestamp", System.currentTimeMillis());
        return m;
    }

    private Object account(Call c) {
        switch (c.method() + " " + c.path()) {
            case "POST /app/user/register":
                return accounts.register(c.field("username"), c.field("password"));
            case "POST /app/user/login":
                return accounts.login(c.field("username"), c.field("password"));
            case "PUT /app/user/password":
                return accounts.changePassword(c.token(), c.field("username"), c.field("password"));
            default:
                if (c.method().equals("DELETE") && c.path().matches("/app/user/\\d+")) {
                    return accounts.delete(c.token(), Long.parseLong(c.path().substring("/app/user/".length())));
                }
                return null;
        }
    }

    private Object device(Call c) {
        switch (c.method() + " " + c.path()) {
            case "GET /app/device/list":
                return c.query().containsKey("username")
                        ? accounts.userDevices(c.token(), c.param("username"))
                        : accounts.findDevices(c.token(), c.param("sn"), c.param("deviceType"));
            case "PUT /app/device/bind":
                return accounts.bind(c.token(), c.field("username"), Long.parseLong(c.field("id")));
            case "PUT /app/device/unbind":
                return accounts.unbind(c.token(), Long.parseLong(c.field("id")));
            case "PUT /app/device/name":
                return accounts.rename(c.token(), Long.parseLong(c.field("id")), c.field("deviceName"));
            default:
                return null;
        }
    }

    private Object material(Call c) {
        switch (c.method() + " " + c.path()) {
            case "GET /app/material/list":
                return ok(materials.list(c.param("subjectType"), c.param("subType"), c.param("direction"), c.param("scale")));
            case "GET /app/material/decoration":
                return ok(materials.list(Materials.DECORATION, "", "", ""));
            default:
                return null;
        }
    }

    /** AI lyrics search: every entry whose title, artist or text holds the keyword. */
    private Object lyricsSearch(Call c) {
        String keyword = c.param("keyword").trim().toLowerCase(Locale.ROOT);
        if (keyword.isEmpty()) {
            return fail(500, "关键词不能为空");
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : lyrics) {
            JsonObject o = e.getAsJsonObject();
            String text = (o.get("title").getAsString() + "\n" + o.get("artist").getAsString() + "\n"
                    + o.get("lyrics").getAsString()).toLowerCase(Locale.ROOT);
            if (text.contains(keyword)) {
                found.add(o);
            }
        }
        Map<String, Object> m = envelope(200, "操作成功");
        JsonObject data = new JsonObject();
        data.add("lyricsList", found);
        m.put("data", data);
        return m;
    }

    private Object dictItems(Call c) {
        JsonElement items = dict.get(c.param("dictCode"));
        return items == null ? fail(500, "字典不存在: " + c.param("dictCode")) : ok(items);
    }

    /**
     * WeChat's OAuth code exchange. The open id and union id are digests of the app id and the code,
     * so the same code always signs in the same WeChat user.
     */
    private Object wxAccessToken(Call c) {
        Map<String, Object> m = new HashMap<>();
        // Unlike WeChat, where a code can be exchanged only once and only for a short time, this
        // stub accepts any non-empty code again and again and always answers it with the same open
        // id; only an empty code gets an errcode answer.
        if (c.param("code").isEmpty()) {
            m.put("errcode", 41008);
            m.put("errmsg", "missing code");
            return m;
        }
        m.put("access_token", UUID.randomUUID().toString().replace("-", ""));
        m.put("expires_in", 7200);
        m.put("refresh_token", UUID.randomUUID().toString().replace("-", ""));
        m.put("openid", "o" + digest("openid", c.param("appid"), c.param("code")));
        m.put("scope", "snsapi_userinfo");
        m.put("unionid", "u" + digest("unionid", c.param("appid"), c.param("code")));
        return m;
    }

    private static String digest(String... parts) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(String.join(":", parts).getBytes(StandardCharsets.UTF_8));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(d).substring(0, 27);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- OSS and files

    /** OSS path-style object access: PUT /bucket/key stores the body, GET serves it. */
    private void ossObject(HttpExchange ex) throws IOException {
        // This stub checks no Authorization header or signature, so every PUT is stored, whereas
        // OSS refuses unsigned writes to a bucket that does not allow public writing.
        String key = URLDecoder.decode(ex.getRequestURI().getRawPath().substring(bucket.length() + 2), StandardCharsets.UTF_8);
        String requestId = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
        ex.getResponseHeaders().set("x-oss-request-id", requestId);
        switch (ex.getRequestMethod()) {
            case "PUT": {
                byte[] body = ex.getRequestBody().readAllBytes();
                objects.put(key, body);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                objectTypes.put(key, type == null ? "application/octet-stream" : type);
                ex.getResponseHeaders().set("ETag", "\"" + md5(body).toUpperCase(Locale.ROOT) + "\"");
                send(ex, 200, null, new byte[0]);
                return;
            }
            case "GET":
            case "HEAD": {
                // A Range header is ignored and the whole object is sent, whereas OSS answers a
                // valid range with 206 and only the requested bytes.
                byte[] body = objects.get(key);
                if (body == null) {
                    String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>NoSuchKey</Code>"
                            + "<Message>The specified key does not exist.</Message><RequestId>" + requestId
                            + "</RequestId></Error>";
                    send(ex, 404, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
                } else {
                    ex.getResponseHeaders().set("ETag", "\"" + md5(body).toUpperCase(Locale.ROOT) + "\"");
                    send(ex, 200, objectTypes.get(key), body);
                }
                return;
            }
            // DELETE also ends up here with 405, whereas OSS removes the object on DELETE.
            default:
                send(ex, 405, "text/plain", new byte[0]);
        }
    }

    /** The material files under /upload/public/ and the agreement and privacy pages under /web/. */
    private void staticFile(HttpExchange ex) throws IOException {
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
        Path files = root.resolve("files");
        Path file = files.resolve(path.substring(1)).normalize();
        if (!file.startsWith(files) || !Files.isRegularFile(file)
                || !(ex.getRequestMethod().equals("GET") || ex.getRequestMethod().equals("HEAD"))) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(file);
        if (file.toString().endsWith(".html")) {
            type = "text/html;charset=UTF-8";
        }
        send(ex, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(file));
    }

    // ---------------------------------------------------------------- helpers

    static String md5(byte[] data) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }
}
