/*
 * Replaces a platform connection with a monitoring one. The HTTPS path also reports the request as
 * sent before it returns the wrapper.
 */
package io.ralvotro.core.http;

import android.os.Message;

import io.ralvotro.mpm.network.url.MPMHttpURLConnection;

import java.io.IOException;
import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

/**
 * Puts a timing connection in place of a plain one.
 */
public class ConnectionWrapper {
    public static HttpURLConnection wrap(HttpURLConnection conn) throws IOException {
        // The new connection gets only the URL, so settings already made on conn do not carry
        // over. Wrap before configuring the connection.
        return new MPMHttpURLConnection(conn.getURL());
    }

    /**
     * The wrapper starts its record here (message 102) and finishes it when the caller disconnects
     * (message 101).
     */
    public static HttpsURLConnection wrap(HttpsURLConnection conn) {
        IMQAHttpsURLConnection wrapped = new IMQAHttpsURLConnection(conn);
        Message requestSent = new Message();
        requestSent.what = 102;
        // Sent before the caller gets the connection, so the record's start comes before any
        // response.
        wrapped.networkCallback.complete(requestSent);
        return wrapped;
    }
}
