package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Replacement for the logging SDK's log server, on loopback: takes POST /v1|v2|v3/log with a JSON
 * array of log entries, keeps each batch in memory and answers with one result per entry that
 * carries the entry's transactionID back. A body that is not a JSON array gets 400.
 */
public final class LogServer {

    public final HttpServer server;
    /** The batches received, in order, each the posted array of entries. */
    public final List<JSONArray> batches = new CopyOnWriteArrayList<>();

    public LogServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on a free port. */
    public LogServer() throws IOException {
        this(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod()) || !exchange.getRequestURI().getPath().matches("/v[123]/log")) {
            reply(exchange, 404, header(false, 404, "Not Found"));
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            JSONArray entries = new JSONArray(body);
            JSONArray results = new JSONArray();
            for (int i = 0; i < entries.length(); i++) {
                results.put(new JSONObject().put("resultCode", 0).put("resultMessage", "SUCCESS")
                        .put("transactionID", entries.getJSONObject(i).opt("transactionID")));
            }
            batches.add(entries);
            reply(exchange, 200, header(true, 0, "SUCCESS")
                    .put("body", new JSONObject().put("data", new JSONObject().put("resultList", results))));
        } catch (JSONException e) {
            reply(exchange, 400, header(false, 400, e.getMessage()));
        }
    }

    private static JSONObject header(boolean successful, int code, String message) {
        try {
            return new JSONObject().put("header", new JSONObject()
                    .put("isSuccessful", successful).put("resultCode", code).put("resultMessage", message));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reply(HttpExchange exchange, int status, JSONObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
