/*
 * Runs one request synchronously on the calling thread. It creates the response object by
 * reflection, configures the connection from the request and writes any body as UTF-8. It then
 * records the status, the message and the body read from the success or error stream. The
 * connection is disconnected whether the steps succeed or throw.
 */
package app.toast.core.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Sends an HttpRequest over HttpURLConnection and reads the reply into a new response of the
 * given class. Connection failures throw IOException; an HTTP error status does not.
 */
public final class HttpClient {

    public static <T extends HttpResponse> T execute(HttpRequest request, Class<T> responseClass) throws IOException {
        T response;
        try {
            // responseClass needs an accessible no-argument constructor. If it lacks one,
            // IllegalArgumentException is thrown before any connection is opened.
            response = responseClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException(e);
        }

        HttpURLConnection connection = (HttpURLConnection) request.getUrl().openConnection();
        try {
            connection.setRequestMethod(request.getMethod());
            connection.setConnectTimeout(request.getConnectTimeout());
            connection.setReadTimeout(request.getReadTimeout());
            Map<String, String> headers = request.getHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            String body = request.getBody();
            if (body != null) {
                // Output is enabled only when there is a body. A null body sends nothing, while an
                // empty string still opens the stream and writes zero bytes.
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                try {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                } finally {
                    out.close();
                }
            }

            response.code = connection.getResponseCode();
            response.message = connection.getResponseMessage();
            // Status 400 and above is read from the error stream, which can be null, and then the
            // body is null. A 404 that has an error page keeps that page as its body.
            InputStream in = response.code < 400 ? connection.getInputStream() : connection.getErrorStream();
            response.body = in != null ? readFully(in) : null;
            return response;
        } finally {
            connection.disconnect();
        }
    }

    public static String readFully(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The stream is read in 4 KB chunks and decoded once at the end, so a multi-byte UTF-8
            // character split across two chunks stays intact. The finally block closes the stream
            // even when reading fails.
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }
}
