/*
 * Runs one blocking HTTP exchange. execute opens a connection for the request URL and applies the
 * timeouts, method, headers and an optional UTF-8 body. It then reads the status and the body text
 * through readText, and always disconnects. Every step blocks, so on Android it must not run on
 * the main thread.
 */
package app.sdk.core.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.toast.core.StreamUtils;

/**
 * Sends a request over HttpURLConnection and reads the whole answer as UTF-8 text.
 */
public class HttpClient {

    /**
     * Applied to both connecting and reading, so a stalled server fails after about 10 seconds in
     * either phase.
     */
    public static final int TIMEOUT_MILLIS = 10000;

    public static HttpResponse execute(HttpRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setRequestMethod(request.method);
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (request.body != null) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(request.body.getBytes(StandardCharsets.UTF_8));
                out.close();
            }
            int code = connection.getResponseCode();
            // Status 400 and above reads the error stream, which can be null, and readText turns
            // null into an empty body. For example a 404 returns code 404 with the server's error
            // text.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            return new HttpResponse(code, connection.getResponseMessage(), readText(in));
        } finally {
            // Runs on failure too, and only after the body has been fully read, so the connection
            // is always released.
            connection.disconnect();
        }
    }

    public static String readText(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            StreamUtils.closeQuietly(in);
        }
    }
}
