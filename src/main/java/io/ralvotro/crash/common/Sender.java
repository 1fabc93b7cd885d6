/*
 * Posts crash payloads over HttpURLConnection. Each public send first turns a relative path into a
 * full URL and serializes its payload on the calling thread, then posts from a new thread. The
 * report path waits for that thread until it finishes or the timeout runs out, while the
 * stored-report and session paths return at once. post is the only place that opens the
 * connection, sets headers, may gzip the body and turns the status code into success or failure.
 */
package io.ralvotro.crash.common;

import android.os.Handler;

import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;
import io.ralvotro.crash.report.ErrorReport;
import io.ralvotro.crash.session.SessionInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;

/**
 * Posts crash reports and sessions as JSON (gzip'd unless StateData.isGzip is off) to the crash
 * server. A URL starting with "/" is a path on StateData.ServerAddress.
 */
public class Sender {
    public static final String TAG = "CrashSender";
    public static final String EXCEPTION_URL = "/client/send/exception";
    public static final String SESSION_URL = "/client/send/session";
    /**
     * Used for the connect timeout, the read timeout and the join wait.
     */
    public static final int TIMEOUT = 10 * 1000;

    /**
     * Sends on a worker thread and waits for it (at most TIMEOUT), so a crashing thread can hand
     * the report over before the process ends.
     */
    public static boolean sendException(ErrorReport report, String url) throws JSONException {
        // Serialized before the thread starts, so a JSONException reaches the caller.
        final String body = report.makeJsonStr();
        final String target = resolve(url);
        // A one-element array lets the worker pass its result back out of the anonymous class.
        final boolean[] sent = {false};
        Thread worker = new Thread("IMQACrashSender") {
            @Override
            public void run() {
                sent[0] = post(target, body);
            }
        };
        worker.start();
        try {
            // After TIMEOUT the caller moves on. If the post has not finished by then, the result
            // is still false.
            worker.join(TIMEOUT);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so that code higher up the crashing thread can see it.
            Thread.currentThread().interrupt();
        }
        return sent[0];
    }

    /**
     * Sends a stored report in the background; the handler gets message 0 once the server took it.
     */
    public static void sendException(final String data, String url, final Handler handler) {
        final String target = resolve(url);
        new Thread("IMQACrashSender") {
            @Override
            public void run() {
                // Only a 200 response sends the message. A failure sends nothing to the handler.
                if (post(target, data)) {
                    handler.sendEmptyMessage(0);
                }
            }
        }.start();
    }

    public static void sendSession(SessionInfo session, String url) throws JSONException {
        // Serialized on the calling thread. The outcome of the send is not passed back.
        final String body = session.toJSONObject().toString();
        final String target = resolve(url);
        new Thread("IMQASessionSender") {
            @Override
            public void run() {
                post(target, body);
            }
        }.start();
    }

    public static String resolve(String url) {
        // Example: "/client/send/session" becomes ServerAddress followed by that path. An absolute
        // URL is used as it is.
        return url.startsWith("/") ? StateData.ServerAddress + url : url;
    }

    public static boolean post(String url, String body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            // The API key goes into a project_key header on every request.
            connection.setRequestProperty("project_key", StateData.APIKEY);
            if (StateData.isGzip) {
                connection.setRequestProperty("Content-Encoding", "gzip");
            }
            OutputStream os = connection.getOutputStream();
            // Closing the gzip stream writes its trailer, so the body is complete only after the
            // close below.
            OutputStream out = StateData.isGzip ? new GZIPOutputStream(os) : os;
            out.write(body.getBytes("UTF-8"));
            out.close();
            int code = connection.getResponseCode();
            // The response stream is opened only to be closed. Its content is never read.
            InputStream in = code == HttpURLConnection.HTTP_OK ? connection.getInputStream() : connection.getErrorStream();
            if (in != null) {
                in.close();
            }
            Logger.d("Crash", LogOption.Type.CRASH, TAG, url + " : " + code);
            // Any status other than 200, other 2xx codes included, counts as a failure.
            return code == HttpURLConnection.HTTP_OK;
        } catch (IOException e) {
            Logger.e("Crash", LogOption.Type.CRASH, TAG, url + " : " + e);
            // Network failures are logged and returned as false instead of being thrown.
            return false;
        } finally {
            if (connection != null) {
                // Runs on every path, so the connection is released after success, an error status
                // or an exception.
                connection.disconnect();
            }
        }
    }
}
