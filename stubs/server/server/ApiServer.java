package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's API server and its static-file host (a replacement written for tests and
 * the start run, not the real service). A JDK HttpServer on 127.0.0.1 with a free port serves the
 * endpoints over an in-memory store seeded from api-data.json beside this file: what one call
 * writes, the next call reads.
 *
 * It speaks the app's encryption: a login hands out a session AES key, encrypted (RSA) under the
 * rsaPub the app sent; what the app encrypts with RSA.encryptMDN is under the server's public key,
 * whose private half only the store's key set holds; secured requests carry the session's token
 * and key index in headers and their query ("encoding" parameter) or body ({"encoding": ...})
 * encrypted with that AES key, which the server decrypts before the endpoint reads it.
 *
 * Endpoints live in server/api/*Endpoints.java, each with a static register(ApiServer); they are
 * found by name at start, so each part adds its endpoints in its own file. Paths are the app's
 * (BeautyQAPI), served under /api/ and, for the static-file host, at the root.
 */
public final class ApiServer {

    public static final String DATA_FILE = "stubs/server/server/api-data.json";

    /** Result codes the app's AsyncCall reads. */
    public static final String OK = "SUC_PROC_0000";
    public static final String UPDATE = "SUC_PROC_2000";
    public static final String RELOGIN = "ERR_REQ_0001";
    public static final String PATCH = "ERR_AUTH_0015";
    public static final String BLOCKED = "ERR_AUTH_0209";
    public static final String AUTH_FAILED = "ERR_AUTH_0001";
    public static final String NO_DATA = "BQR_CMM_0004";

    /** One endpoint: reads the request, fills "response" (or other keys) of the answer. */
    public interface Endpoint {
        void handle(Request request, JsonObject out) throws ApiException;
    }

    /** A refusal with the app's result code and message. */
    public static final class ApiException extends Exception {
        public final String code;

        public ApiException(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public final JsonObject store;
    /** Card, virtual-account, claim-fee and counsellor payments answer unpaid unless a test sets this (only tests do). */
    public volatile boolean paymentsApproved;
    /** Each request as it arrived: method, path with raw query, raw body. */
    public final List<String> log = new CopyOnWriteArrayList<>();
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();

    private ApiServer(JsonObject store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
    }

    /** Loads the data file, registers every server/api/*Endpoints class and starts listening. */
    public static ApiServer start() throws IOException {
        String json = new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8);
        ApiServer server = new ApiServer(JsonParser.parseString(json).getAsJsonObject());
        File dir = new File(ApiServer.class.getResource("api").getPath());
        String[] names = dir.list((d, name) -> name.endsWith("Endpoints.class"));
        Arrays.sort(names);
        for (String name : names) {
            try {
                Class.forName("server.api." + name.replace(".class", ""))
                        .getMethod("register", ApiServer.class).invoke(null, server);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(name, e);
            }
        }
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** Base URL plus a path, e.g. url("api/") for obvora.api.url. */
    public String url(String path) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/" + path;
    }

    public void route(String method, String path, Endpoint endpoint) {
        routes.put(method + " " + path, endpoint);
    }

    // ---- the store ----

    public synchronized JsonArray list(String name) {
        if (!store.has(name)) {
            store.add(name, new JsonArray());
        }
        return store.getAsJsonArray(name);
    }

    /** First object of the list whose key has the value (compared as text), or null. */
    public synchronized JsonObject find(String list, String key, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /**
     * Opens a session for the member: a new token, key index and AES key. The answer is the
     * app's LoginData, with the AES key encrypted under rsaPub.
     */
    public synchronized JsonObject login(JsonObject member, String rsaPub) throws ApiException {
        byte[] aesKey = new byte[16];
        random.nextBytes(aesKey);
        int keyIndex = store.has("nextKeyIndex") ? store.get("nextKeyIndex").getAsInt() : 1;
        store.addProperty("nextKeyIndex", keyIndex + 1);
        JsonObject session = new JsonObject();
        session.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        session.addProperty("keyIndex", keyIndex);
        session.addProperty("aesKey", Base64.getEncoder().encodeToString(aesKey));
        session.add("mbrNo", member.get("mbrNo"));
        list("sessions").add(session);

        JsonObject data = new JsonObject();
        for (String key : new String[] {"mbrNo", "mbrSn", "loginId", "ciNo", "autoLoginYn", "sxSeCd", "brth", "mbrName"}) {
            if (member.has(key)) {
                data.add(key, member.get(key));
            }
        }
        data.addProperty("token", session.get("token").getAsString());
        data.addProperty("keyIndex", keyIndex);
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(rsaPub))));
            data.addProperty("key", Base64.getEncoder().encodeToString(cipher.doFinal(aesKey)));
        } catch (GeneralSecurityException | IllegalArgumentException | NullPointerException e) {
            throw new ApiException(AUTH_FAILED, "잘못된 공개키입니다.");
        }
        return data;
    }

    /** Decrypts a value the app encrypted with RSA.encryptMDN, by the server key set's private key. */
    public String decryptRsa(String value) throws ApiException {
        JsonObject keys = list("rsaKeys").get(0).getAsJsonObject();
        if (value == null) {
            throw new ApiException(AUTH_FAILED, "암호화된 값을 읽을 수 없습니다.");
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.getDecoder().decode(keys.get("priv").getAsString()))));
            return new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new ApiException(AUTH_FAILED, "암호화된 값을 읽을 수 없습니다.");
        }
    }

    static String decryptAes(String keyBase64, String value) throws GeneralSecurityException {
        byte[] data = Base64.getDecoder().decode(value);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(keyBase64), "AES"),
                new IvParameterSpec(data, 0, 16));
        return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
    }

    // ---- one request ----

    /** What an endpoint reads: the decrypted parameters and body, and the session if any. */
    public final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final JsonObject body;
        public final JsonObject session;
        /** The body as it arrived, for bodies that are not JSON (multipart forms). */
        public final String raw;

        Request(String method, String path, Map<String, String> params, JsonObject body, JsonObject session, String raw) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.body = body;
            this.session = session;
            this.raw = raw;
        }

        public ApiServer server() {
            return ApiServer.this;
        }

        /** The session's member; a missing session asks for a new login, a blocked member is refused. */
        public JsonObject member() throws ApiException {
            JsonObject member = session == null ? null
                    : find("members", "mbrNo", session.get("mbrNo").getAsString());
            if (member == null) {
                throw new ApiException(RELOGIN, "로그인 정보가 만료되었습니다.");
            }
            if (member.has("blocked") && member.get("blocked").getAsBoolean()) {
                throw new ApiException(BLOCKED, "이용이 제한된 계정입니다. 고객센터로 문의해 주세요.");
            }
            return member;
        }

        /** A body value as text, or null. */
        public String text(String key) {
            return body != null && body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().replaceFirst("^/(api/)?", "");
        Endpoint endpoint = routes.get(exchange.getRequestMethod() + " " + path);
        JsonObject out = new JsonObject();
        int status = 200;
        if (endpoint == null) {
            status = 404;
            out.addProperty("code", "ERR_REQ_9999");
            out.addProperty("message", "없는 경로입니다: " + path);
        } else {
            try {
                out.addProperty("code", OK);
                endpoint.handle(read(exchange, path), out);
            } catch (ApiException e) {
                out = new JsonObject();
                out.addProperty("code", e.code);
                out.addProperty("message", e.getMessage());
                if (PATCH.equals(e.code)) {
                    out.addProperty("contents", patchNotice());
                }
            } catch (RuntimeException e) {
                status = 500;
                out = new JsonObject();
                out.addProperty("code", "ERR_SYS_0001");
                out.addProperty("message", String.valueOf(e));
            }
        }
        out.addProperty("resultStatus", OK.equals(out.get("code").getAsString()) ? "SUCCESS" : "FAIL");
        out.addProperty("responseTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        // An endpoint that answers with a web page (a payment gateway page) puts it under "html".
        boolean page = out.has("html");
        byte[] bytes = (page ? out.get("html").getAsString() : new Gson().toJson(out)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", page ? "text/html; charset=UTF-8" : "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** The maintenance notice while the store's patch is active, else null. */
    public synchronized String patchNotice() {
        JsonObject patch = store.getAsJsonObject("patch");
        return patch != null && patch.get("active").getAsBoolean() ? patch.get("notice").getAsString() : null;
    }

    private Request read(HttpExchange exchange, String path) throws IOException, ApiException {
        boolean secured = path.contains("secured");
        Map<String, String> params = parseQuery(exchange.getRequestURI().getRawQuery());
        String text;
        try (InputStream in = exchange.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        log.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + text);
        if (secured && patchNotice() != null) {
            throw new ApiException(PATCH, "서비스 점검 중입니다.");
        }
        String device = exchange.getRequestHeaders().getFirst("x-beautyq-device-info");
        if (device != null && device.contains("pkgVersion=") && store.has("minAppVersion")) {
            String version = device.replaceFirst(".*pkgVersion=[^/,]*/([0-9.]+).*", "$1");
            if (version.compareTo(store.get("minAppVersion").getAsString()) < 0) {
                throw new ApiException(UPDATE, "새 버전이 나왔습니다. 업데이트 후 이용해 주세요.");
            }
        }
        JsonObject session = null;
        String token = exchange.getRequestHeaders().getFirst("x-beautyq-auth-access-token");
        if (secured && token != null) {
            session = find("sessions", "token", token);
            String index = exchange.getRequestHeaders().getFirst("x-beautyq-auth-access-token-index");
            if (session != null && !session.get("keyIndex").getAsString().equals(index)) {
                session = null;
            }
        }

        JsonObject body = text.trim().startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : null;
        if (secured && params.containsKey("encoding")) {
            params = parseQuery(decrypt(session, params.get("encoding")));
        }
        if (secured && body != null && body.size() == 1 && body.has("encoding")) {
            body = JsonParser.parseString(decrypt(session, body.get("encoding").getAsString())).getAsJsonObject();
        }
        return new Request(exchange.getRequestMethod(), path, params, body, session, text);
    }

    private String decrypt(JsonObject session, String value) throws ApiException {
        if (session == null) {
            throw new ApiException(RELOGIN, "로그인 정보가 만료되었습니다.");
        }
        try {
            return decryptAes(session.get("aesKey").getAsString(), value);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new ApiException(RELOGIN, "요청을 해독할 수 없습니다.");
        }
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }
}
