/*
 * A URL stream handler that returns an MPMHttpURLConnection for every URL it opens, passing the
 * proxy along when one is given. It reports a default port chosen from the protocol string
 * supplied at construction.
 */
package io.ralvotro.mpm.network.url;

import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * MPM overriding url stream handler
 */
public class MPMURLStreamHandler extends URLStreamHandler {

    /**
     * Compared with exact, case-sensitive equals in getDefaultPort, so "HTTP" would not match.
     */
    public String protocol = "";

    public MPMURLStreamHandler(String protocol) {
        this.protocol = protocol;
    }

    @Override
    public URLConnection openConnection(URL url) throws IOException {
        Logger.d("MPM", LogOption.Type.INPUT_STREAM, "URL INFO", url.toString());

        return new MPMHttpURLConnection(url);
    }

    @Override
    public URLConnection openConnection(URL url, Proxy proxy) throws IOException {
        // A null proxy falls back to the single-argument overload rather than passing null on.
        if (proxy == null) {
            return openConnection(url);
        }
        Logger.d("MPM", LogOption.Type.INPUT_STREAM, "URL INFO", url.toString());

        return new MPMHttpURLConnection(url, proxy);
    }

    @Override
    public int getDefaultPort() {
        // "http" maps to 80 and "https" to 443.
        if (protocol.equals("http")) { // NOI18N
            return 80;
        } else if (protocol.equals("https")) { // NOI18N
            return 443;
        } else {
            // only http and https are supported
            throw new AssertionError();
        }
    }



}
