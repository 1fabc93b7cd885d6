/*
 * Stand-in for the monitoring agent's collector server (not available): a JDK HttpServer on
 * loopback that takes the agent's POSTs (dump uploads at /api/upload, crash reports at
 * /client/send/exception, sessions at /client/send/session), un-gzips them and keeps them in memory.
 * Point the agent at it with -Dimqa.server.url and -Dimqa.crash.server.url = url().
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

public class CollectorServer {

    /** One POST as received: its path, the project key header and the decompressed body. */
    public static class Upload {
        public final String path;
        public final String projectKey;
        public final String body;

        Upload(String path, String projectKey, String body) {
            this.path = path;
            this.projectKey = projectKey;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final List<Upload> uploads = new ArrayList<>();

    public CollectorServer() throws IOException {
        this(0);
    }

    /** Port 0 picks a free port; another port brings a stopped collector back at the same address. */
    public CollectorServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status;
        String answer;
        if ("POST".equals(exchange.getRequestMethod())) {
            InputStream in = exchange.getRequestBody();
            if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                in = new GZIPInputStream(in);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            int count;
            synchronized (uploads) {
                uploads.add(new Upload(exchange.getRequestURI().getPath(),
                        exchange.getRequestHeaders().getFirst("project_key"), body.toString(StandardCharsets.UTF_8)));
                count = uploads.size();
                uploads.notifyAll();
            }
            status = 200;
            answer = "{\"stored\":" + count + "}";
        } else {
            status = 405;
            answer = "{\"error\":\"POST only\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** What has been posted to the path so far. */
    public List<Upload> uploads(String path) {
        List<Upload> result = new ArrayList<>();
        synchronized (uploads) {
            for (Upload upload : uploads) {
                if (upload.path.equals(path)) {
                    result.add(upload);
                }
            }
        }
        return result;
    }
}
