/*
 * Replacement for the tracker's own collect server (tracker_base_url), which can't be had: a JDK
 * HttpServer on loopback that takes the JSON arrays the tracker POSTs to /ga/collect (tagging
 * events) and /applist/collect (advertising ids) and keeps them in memory. Point the app at it with
 * -Dtracker.base.url=<baseUrl()>.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrackerServer {
    public static final String COLLECT_PATH = "/ga/collect";
    public static final String APPLIST_PATH = "/applist/collect";

    /** Each POST to the collect path, as the JSON array it carried. */
    public final List<JSONArray> collectPosts = Collections.synchronizedList(new ArrayList<JSONArray>());
    /** Each POST to the app list path. */
    public final List<JSONArray> applistPosts = Collections.synchronizedList(new ArrayList<JSONArray>());

    private final HttpServer http;

    public TrackerServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext(COLLECT_PATH, exchange -> receive(exchange, collectPosts));
        http.createContext(APPLIST_PATH, exchange -> receive(exchange, applistPosts));
        http.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(1);
    }

    private void receive(HttpExchange exchange, List<JSONArray> store) throws IOException {
        int status;
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
        } else {
            try (InputStream in = exchange.getRequestBody()) {
                store.add(new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
                status = 200;
            } catch (JSONException e) {
                status = 400;
            }
        }
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }
}
