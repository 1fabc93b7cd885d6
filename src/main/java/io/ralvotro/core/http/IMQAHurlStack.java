/*
 * Volley HurlStack whose createConnection opens the URL as usual and returns it wrapped by
 * ConnectionWrapper, so requests sent through this stack use the wrapper. Plain http gets the
 * HttpURLConnection form, and any other protocol is cast to HttpsURLConnection.
 */
package io.ralvotro.core.http;

import com.android.volley.toolbox.HurlStack;

import io.ralvotro.core.util.Logger;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class IMQAHurlStack extends HurlStack {

    @Override
    public HttpURLConnection createConnection(URL url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        HttpURLConnection wrappedConn;
		if ("http".equals(url.getProtocol().toLowerCase())) {
            wrappedConn = ConnectionWrapper.wrap(conn);
		} else {
            wrappedConn = ConnectionWrapper.wrap((HttpsURLConnection) conn);
		}
		wrappedConn.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
        Logger.d("VOLLEY", "HURL STACK INJECTED");
        return wrappedConn;
    }
}
