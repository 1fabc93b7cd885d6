package io.ralvotro.core.http;

import io.ralvotro.mpm.network.url.MPMHttpURLConnection;

import java.io.IOException;
import java.net.HttpURLConnection;

import javax.net.ssl.HttpsURLConnection;

/**
 * Puts a timing connection in place of a plain one.
 */
public class ConnectionWrapper {
    public static HttpURLConnection wrap(HttpURLConnection conn) throws IOException {
        return new MPMHttpURLConnection(conn.getURL());
    }

    public static HttpsURLConnection wrap(HttpsURLConnection conn) {
        return new IMQAHttpsURLConnection(conn);
    }
}
