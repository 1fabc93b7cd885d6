/*
 * Forwards every request setting and every response read to conn, a second connection opened on
 * the same address. Of this object's own inherited state, only url and the connected flag are
 * used. startTiming fills one HttpData on whichever of connect, getOutputStream, getInputStream or
 * getResponseCode comes first, and endTiming closes it once with the status code. Header, content
 * and error-stream getters neither start nor end timing, so a caller that reads only those
 * produces no record.
 */
package io.ralvotro.mpm.network.url;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.http.HttpCollector;
import io.ralvotro.core.http.HttpData;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * An HTTP connection that times the exchange of the platform connection it wraps: the clock starts
 * when the request goes out and stops when the response code is known; the record then goes to
 * HttpCollector.
 */
public class MPMHttpURLConnection extends HttpURLConnection {

    /**
     * Does the real network work; because the setters forward here, this object's inherited fields
     * such as doOutput and the timeouts stay at their defaults.
     */
    public HttpURLConnection conn;
    /**
     * null until the first timing call; once it is set, the start time is fixed.
     */
    public HttpData httpData;
    /**
     * Set once a record has been handed over, so a later getResponseCode or getResponseMessage
     * does not send a second one.
     */
    public boolean collected = false;

    public MPMHttpURLConnection(URL url) throws IOException {
        // super(url) sets the inherited url field that startTiming and endTiming read.
        super(url);
        // A fresh URL gets the platform's own handler, not the one that created this connection.
        conn = (HttpURLConnection) new URL(url.toExternalForm()).openConnection();
    }

    public MPMHttpURLConnection(URL url, Proxy proxy) throws IOException {
        super(url);
        // Same as the other constructor, but conn goes through the given proxy.
        conn = (HttpURLConnection) new URL(url.toExternalForm()).openConnection(proxy);
    }

    public void startTiming() {
        // Only the first call records anything. The method is read from conn at that moment, so
        // setRequestMethod must come before connect and before any stream or response call for the
        // record to show it.
        if (httpData == null) {
            httpData = new HttpData(url.getProtocol());
            httpData.setHostName(url.getHost());
            // A URL with no path is recorded with the path "/".
            httpData.setPathName(url.getPath().isEmpty() ? "/" : url.getPath());
            // getPort returns -1 when the URL names no port, so the scheme's default is used, for
            // example 443 for https.
            httpData.setPort(url.getPort() == -1 ? url.getDefaultPort() : url.getPort());
            // getQuery returns null when the URL has no query string.
            httpData.setParams(url.getQuery());
            httpData.setMethod(conn.getRequestMethod());
            httpData.setStartTime(System.currentTimeMillis());
        }
    }

    public void endTiming(int responseCode) {
        if (httpData != null && !collected
                && !CoreContext.getInstance().getOption().getURLBlacklist().isFilteredURL(url.toString())) {
            collected = true;
            httpData.setStatus(String.valueOf(responseCode));
            httpData.setEndTime(System.currentTimeMillis());
            // collected is already true before isComplete is tested, so an incomplete record is
            // dropped and never retried.
            if (httpData.isComplete()) {
                HttpCollector.collect(httpData);
            }
        }
    }

    @Override
    public void connect() throws IOException {
        startTiming();
        conn.connect();
        // Marks this object as connected too, matching the state of conn.
        connected = true;
    }

    @Override
    public void disconnect() {
        // Disconnecting neither ends timing nor sends a record.
        conn.disconnect();
    }

    @Override
    public boolean usingProxy() {
        return conn.usingProxy();
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        startTiming();
        return conn.getOutputStream();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        startTiming();
        try {
            InputStream in = conn.getInputStream();
            endTiming(conn.getResponseCode());
            return in;
        } catch (IOException e) {
            // The response code is also taken on the error path, so a request whose input stream
            // throws, for example on a 4xx response, still gets a record before the exception
            // reaches the caller.
            endTiming(conn.getResponseCode());
            throw e;
        }
    }

    @Override
    public int getResponseCode() throws IOException {
        startTiming();
        int code = conn.getResponseCode();
        endTiming(code);
        return code;
    }

    @Override
    public String getResponseMessage() throws IOException {
        // Called for its side effect of recording the exchange before the message is read.
        getResponseCode();
        return conn.getResponseMessage();
    }

    @Override
    public InputStream getErrorStream() {
        // No timing happens here, so reading the error stream before getResponseCode adds no
        // record.
        return conn.getErrorStream();
    }

    @Override
    public String getHeaderField(String name) {
        return conn.getHeaderField(name);
    }

    @Override
    public String getHeaderField(int n) {
        return conn.getHeaderField(n);
    }

    @Override
    public String getHeaderFieldKey(int n) {
        return conn.getHeaderFieldKey(n);
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        return conn.getHeaderFields();
    }

    @Override
    public String getContentType() {
        return conn.getContentType();
    }

    @Override
    public int getContentLength() {
        return conn.getContentLength();
    }

    @Override
    public String getContentEncoding() {
        return conn.getContentEncoding();
    }

    @Override
    public void setRequestMethod(String method) throws java.net.ProtocolException {
        // Goes to conn only, and startTiming reads the method back from conn.
        conn.setRequestMethod(method);
    }

    @Override
    public String getRequestMethod() {
        return conn.getRequestMethod();
    }

    @Override
    public void setRequestProperty(String key, String value) {
        conn.setRequestProperty(key, value);
    }

    @Override
    public void addRequestProperty(String key, String value) {
        conn.addRequestProperty(key, value);
    }

    @Override
    public String getRequestProperty(String key) {
        return conn.getRequestProperty(key);
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        return conn.getRequestProperties();
    }

    @Override
    public void setDoOutput(boolean doOutput) {
        conn.setDoOutput(doOutput);
    }

    @Override
    public boolean getDoOutput() {
        return conn.getDoOutput();
    }

    @Override
    public void setDoInput(boolean doInput) {
        conn.setDoInput(doInput);
    }

    @Override
    public boolean getDoInput() {
        return conn.getDoInput();
    }

    @Override
    public void setConnectTimeout(int timeout) {
        conn.setConnectTimeout(timeout);
    }

    @Override
    public int getConnectTimeout() {
        return conn.getConnectTimeout();
    }

    @Override
    public void setReadTimeout(int timeout) {
        conn.setReadTimeout(timeout);
    }

    @Override
    public int getReadTimeout() {
        return conn.getReadTimeout();
    }

    @Override
    public void setUseCaches(boolean useCaches) {
        conn.setUseCaches(useCaches);
    }

    @Override
    public void setInstanceFollowRedirects(boolean followRedirects) {
        conn.setInstanceFollowRedirects(followRedirects);
    }

    @Override
    public boolean getInstanceFollowRedirects() {
        return conn.getInstanceFollowRedirects();
    }

    @Override
    public void setFixedLengthStreamingMode(int contentLength) {
        conn.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setFixedLengthStreamingMode(long contentLength) {
        conn.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setChunkedStreamingMode(int chunkLength) {
        conn.setChunkedStreamingMode(chunkLength);
    }
}
