/*
 * Sends one HTTP request to a configured URL on its own thread and reports the outcome through a
 * callback. run calls uploadTask, which for POST gzips the test string into the body, then reads
 * and logs the response from either the input stream or the error stream. isUploaded becomes true
 * only on a 200 response. The callback fires once at the end of run with that flag, even after an
 * exception. Start the thread after construction; the public fields must be set before start.
 */
package io.ralvotro.core.checker;

import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

public class SenderChecker extends Thread {
    public static final String TAG = "SenderChecker";

    public SenderCallback callback;

    public static final String POST = "POST";
    public static final String GET = "GET";

    public boolean isUploaded = false;

    public String serverUrl = "";
    public String method = GET;
    public String testString = "{\"testKey\":\"testValue\"}";

    public SenderChecker(String serverUrl, String testString, String kind, SenderCallback callback) {
        this.serverUrl = serverUrl;
        // Any kind other than exactly "POST" or "GET", including null, is ignored, and the method
        // stays GET.
        if (POST.equals(kind) || GET.equals(kind)) method = kind;
        this.testString = testString;
        this.callback = callback;
    }

    @Override
    public void run() {

        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Request Init");

        HttpURLConnection connection = null;
        try {
            connection = uploadTask(serverUrl, testString);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Disconnecting here instead of in uploadTask releases the connection even when uploadTask
        // returned early on a null error stream. If an exception was thrown, connection is still
        // null and nothing is disconnected.
        if (connection != null) connection.disconnect();

        callback.next(isUploaded);
    }

    private HttpURLConnection uploadTask(String path, String bodyString) throws MalformedURLException, ProtocolException, UnsupportedEncodingException, IOException {

        Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Get Connection");

        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();

        conn.setDoInput(true);
        // Output is enabled only for POST, because only POST carries a body.
        conn.setDoOutput(POST.equals(method));
        conn.setRequestMethod(method);
        // Both the connect timeout and the read timeout are 20 seconds (20 * 1000 ms).
        conn.setConnectTimeout(20 * 1000);
        conn.setReadTimeout(20 * 1000);

        conn.setRequestProperty("Cache-Control", "no-cache");
        conn.setRequestProperty("Content-Type", "application/json");

        // This header is set for both methods, but only the POST branch below actually compresses
        // a body.
        conn.setRequestProperty("Content-Encoding", "gzip");
        conn.setRequestProperty("Accept", "application/json");

        /*-------------------------------------------------------*/
        /*                       Send Message                    */
        /*-------------------------------------------------------*/

        // Run HttpUrlConnection
        if (POST.equals(method)) {
            OutputStream os = conn.getOutputStream();
            GZIPOutputStream compressStream = new GZIPOutputStream(os);
            BufferedOutputStream buffer = new BufferedOutputStream(compressStream);

            Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Stream output");

            // getBytes uses the platform default charset. Closing the buffer also closes the gzip
            // stream, which writes the gzip trailer before os is closed.
            byte[] body = bodyString.getBytes();
            buffer.write(body, 0, body.length);
            buffer.flush();
            buffer.close();
            os.close();
        }

        // Receive

        InputStream stream;
        int responseCode = conn.getResponseCode();
        if (responseCode != HttpURLConnection.HTTP_OK) {
            Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Error Response");
            // getErrorStream can return null, and then there is nothing to read.
            stream = conn.getErrorStream();
            if (stream == null) return conn;
        } else {
            Logger.d("Common", LogOption.Type.ALWAYS, TAG, "Complete Response");
            stream = conn.getInputStream();
            // Only a 200 status counts as uploaded. Any other code, including other 2xx codes such
            // as 201, leaves the flag false.
            isUploaded = true;
        }

        // Read Response message
        String line = "";
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream,"UTF-8"));
        StringBuilder sb = new StringBuilder();
        // The response body is read line by line only for logging. The text collected in the
        // StringBuilder is not returned.
        while ((line = reader.readLine()) != null) {
            sb.append(line);
            Logger.d("Common", LogOption.Type.ALWAYS, TAG, "IMQA Response : " + line);
        }
        reader.close();
        stream.close();

        return conn;
    }

    public interface SenderCallback {
        void next(boolean uploaded);
    }
}
