package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the push vendor's token server, on loopback (tests point the SDK at it with the
 * "push.server.url" system property). It keeps in memory what the SDK sends:
 * POST /push/v2.3/appkeys/{appKey}/tokens registers a device token (an oldToken is replaced),
 * GET .../tokens/{token}?pushType=T returns the registration or 404,
 * POST .../events records a message event (RECEIVED, OPENED).
 * Every answer carries the {"header": {isSuccessful, resultCode, resultMessage}} the SDK reads.
 */
public class PushServer {

    public final HttpServer http;
    /** appKey -> token -> registration as stored. */
    public final Map<String, Map<String, JsonObject>> tokens = new ConcurrentHashMap<>();
    /** Events as received, each with its "appKey" added. */
    public final List<JsonObject> events = new CopyOnWriteArrayList<>();

    public PushServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/push/v2.3/appkeys/", this::handle);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public Map<String, JsonObject> tokens(String appKey) {
        return tokens.computeIfAbsent(appKey, k -> new ConcurrentHashMap<>());
    }

    void handle(HttpExchange exchange) throws IOException {
        // /push/v2.3/appkeys/{appKey}/{tokens|events}[/{token}]
        String[] path = exchange.getRequestURI().getPath().split("/");
        String method = exchange.getRequestMethod();
        if (path.length < 6) {
            answer(exchange, 404, header(false, 404, "not found"));
            return;
        }
        String appKey = path[4];
        String collection = path[5];
        if (collection.equals("tokens") && path.length == 6 && method.equals("POST")) {
            register(exchange, appKey, JsonParser.parseString(body(exchange)).getAsJsonObject());
        } else if (collection.equals("tokens") && path.length == 7 && method.equals("GET")) {
            query(exchange, appKey, path[6], param(exchange, "pushType"));
        } else if (collection.equals("events") && path.length == 6 && method.equals("POST")) {
            JsonObject event = JsonParser.parseString(body(exchange)).getAsJsonObject();
            if (!event.has("event")) {
                answer(exchange, 400, header(false, 400, "event is missing"));
                return;
            }
            event.addProperty("appKey", appKey);
            events.add(event);
            answer(exchange, 200, header(true, 0, "SUCCESS"));
        } else {
            answer(exchange, 404, header(false, 404, "not found"));
        }
    }

    void register(HttpExchange exchange, String appKey, JsonObject request) throws IOException {
        if (text(request, "token").isEmpty() || text(request, "pushType").isEmpty()) {
            answer(exchange, 400, header(false, 400, "token and pushType are required"));
            return;
        }
        Map<String, JsonObject> registered = tokens(appKey);
        if (!text(request, "oldToken").isEmpty()) {
            registered.remove(text(request, "oldToken"));
        }
        JsonObject record = request.deepCopy();
        record.remove("oldToken");
        record.addProperty("activatedDateTime",
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US).format(new Date()));
        registered.put(text(request, "token"), record);
        answer(exchange, 200, header(true, 0, "SUCCESS"));
    }

    void query(HttpExchange exchange, String appKey, String token, String pushType) throws IOException {
        JsonObject record = tokens(appKey).get(token);
        if (record == null || !text(record, "pushType").equals(pushType)) {
            answer(exchange, 404, header(false, 404, "token is not registered"));
            return;
        }
        JsonObject response = header(true, 0, "SUCCESS");
        response.add("token", record);
        answer(exchange, 200, response);
    }

    static JsonObject header(boolean successful, int code, String message) {
        JsonObject header = new JsonObject();
        header.addProperty("isSuccessful", successful);
        header.addProperty("resultCode", code);
        header.addProperty("resultMessage", message);
        JsonObject response = new JsonObject();
        response.add("header", header);
        return response;
    }

    static String text(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : "";
    }

    static String param(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return pair.substring(name.length() + 1);
                }
            }
        }
        return "";
    }

    static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void answer(HttpExchange exchange, int status, JsonObject response) throws IOException {
        byte[] bytes = response.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
