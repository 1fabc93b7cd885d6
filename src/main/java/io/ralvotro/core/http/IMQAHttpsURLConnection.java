/*
 * Wraps an existing HttpsURLConnection so that one HTTPS request can be timed and reported while
 * callers use it like any other connection. Nearly every override forwards straight to conn.
 * connect and disconnect also log and update the shared httpData record. networkCallback turns
 * message codes into record updates: 102 creates httpData from the URL and request properties, and
 * 101 adds method, status, end time and an optional add-on header value, then passes a complete
 * record to HttpCollector and clears it. disconnect sends its own 101, so closing the connection
 * also runs that finish step.
 */
package io.ralvotro.core.http;

import android.annotation.SuppressLint;
import android.os.Message;

import io.ralvotro.core.util.LogOption.Type;
import io.ralvotro.core.util.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.URL;
import java.security.Permission;
import java.security.Principal;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;

/**
 * The superclass is built from conn's URL only, and all real connection state lives in conn. Any
 * URLConnection method not overridden here therefore acts on the superclass's own unconnected
 * fields instead of on conn.
 */
public class IMQAHttpsURLConnection extends HttpsURLConnection {

    /**
     * Delegate that performs all I/O; networkCallback also reads the method, status and headers
     * from it.
     */
    public HttpsURLConnection conn;
    /**
     * Record for the request being tracked; null means no request is tracked. Case 102 creates it,
     * and case 101 hands it to HttpCollector and resets it to null once it is complete.
     */
    public HttpData httpData = null;
    public boolean isDump = false;

    public IMQAHttpsURLConnection(HttpsURLConnection conn) {
        super(conn.getURL());
        this.conn = conn;
    }

    /**
     * This and the following overrides up to addRequestProperty forward one-to-one to conn, so
     * settings and reads reflect the delegate.
     */
    @Override
    public String getCipherSuite() {
        return conn.getCipherSuite();
    }

    @Override
    public Certificate[] getLocalCertificates() {
        return conn.getLocalCertificates();
    }

    @Override
    public Certificate[] getServerCertificates()
            throws SSLPeerUnverifiedException {
        return conn.getServerCertificates();
    }

    @Override
    public void disconnect() {
        Logger.d("Common", Type.NETWORK, "HttpsConnection", "disconnect");
        // The 101 goes to the callback before conn.disconnect, so the callback reads status and
        // headers while conn is still open.
        Message msg = new Message();
        msg.what = 101;
        this.networkCallback.complete(msg);
        conn.disconnect();
    }

    @Override
    public boolean usingProxy() {
        return conn.usingProxy();
    }

    @Override
    public void connect() throws IOException {
        Logger.d("Common", Type.NETWORK, "HttpsConnection", "connect");
        conn.connect();
        // startTime is stamped only after conn.connect returns, so a failing connect throws before
        // any time is recorded. This also overwrites a startTime set earlier by a 102.
        if (httpData != null) {
            httpData.startTime = System.currentTimeMillis();
        }
    }

    @Override
    public boolean getAllowUserInteraction() {
        return conn.getAllowUserInteraction();
    }

    @Override
    public int getConnectTimeout() {
        return conn.getConnectTimeout();
    }

    @Override
    public Object getContent() throws IOException {
        return conn.getContent();
    }

    @Override
    public String getContentEncoding() {
        return conn.getContentEncoding();
    }

    @Override
    public int getContentLength() {
        return conn.getContentLength();
    }

    @Override
    public String getContentType() {
        return conn.getContentType();
    }

    @Override
    public long getDate() {
        return conn.getDate();
    }

    @Override
    public boolean getDefaultUseCaches() {
        return conn.getDefaultUseCaches();
    }

    @Override
    public boolean getDoInput() {
        return conn.getDoInput();
    }

    @Override
    public boolean getDoOutput() {
        return conn.getDoOutput();
    }

    @Override
    public InputStream getErrorStream() {
        return conn.getErrorStream();
    }

    @Override
    public long getExpiration() {
        return conn.getExpiration();
    }

    @Override
    public String getHeaderField(int pos) {
        return conn.getHeaderField(pos);
    }

    @Override
    public String getHeaderField(String key) {
        return conn.getHeaderField(key);
    }

    @Override
    public long getHeaderFieldDate(String field, long defaultValue) {
        return conn.getHeaderFieldDate(field, defaultValue);
    }

    @Override
    public int getHeaderFieldInt(String field, int defaultValue) {
        return conn.getHeaderFieldInt(field, defaultValue);
    }

    @Override
    public String getHeaderFieldKey(int posn) {
        return conn.getHeaderFieldKey(posn);
    }

    @Override
    public Map<String, List<String>> getHeaderFields() {
        return conn.getHeaderFields();
    }

    @Override
    public HostnameVerifier getHostnameVerifier() {
        return conn.getHostnameVerifier();
    }

    @Override
    public long getIfModifiedSince() {
        return conn.getIfModifiedSince();
    }

    @Override
    public InputStream getInputStream() throws IOException {
        return conn.getInputStream();
    }

    @Override
    public boolean getInstanceFollowRedirects() {
        return conn.getInstanceFollowRedirects();
    }

    @Override
    public long getLastModified() {
        return conn.getLastModified();
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        return conn.getOutputStream();
    }

    @Override
    public Principal getPeerPrincipal() throws SSLPeerUnverifiedException {
        return conn.getPeerPrincipal();
    }

    @Override
    public Principal getLocalPrincipal() {
        return conn.getLocalPrincipal();
    }

    @Override
    public Permission getPermission() throws IOException {
        return conn.getPermission();
    }

    @Override
    public int getReadTimeout() {
        return conn.getReadTimeout();
    }

    @Override
    public String getRequestMethod() {
        return conn.getRequestMethod();
    }

    @Override
    public Map<String, List<String>> getRequestProperties() {
        return conn.getRequestProperties();
    }

    @Override
    public String getRequestProperty(String field) {
        return conn.getRequestProperty(field);
    }

    @Override
    public int getResponseCode() throws IOException {
        return conn.getResponseCode();
    }

    @Override
    public String getResponseMessage() throws IOException {
        return conn.getResponseMessage();
    }

    @Override
    public SSLSocketFactory getSSLSocketFactory() {
        return conn.getSSLSocketFactory();
    }

    @Override
    public URL getURL() {
        return conn.getURL();
    }

    @Override
    public boolean getUseCaches() {
        return conn.getUseCaches();
    }

    @Override
    public void setAllowUserInteraction(boolean allowUserInteraction) {
        conn.setAllowUserInteraction(allowUserInteraction);
    }

    @Override
    public void setChunkedStreamingMode(int chunkLength) {
        conn.setChunkedStreamingMode(chunkLength);
    }

    @Override
    public void setConnectTimeout(int timeoutMillis) {
        conn.setConnectTimeout(timeoutMillis);
    }

    @Override
    public void setDefaultUseCaches(boolean newValue) {
        conn.setDefaultUseCaches(newValue);
    }

    @Override
    public void setDoInput(boolean newValue) {
        conn.setDoInput(newValue);
    }

    @Override
    public void setDoOutput(boolean newValue) {
        conn.setDoOutput(newValue);
    }

    @Override
    public void setFixedLengthStreamingMode(int contentLength) {
        conn.setFixedLengthStreamingMode(contentLength);
    }

    @Override
    public void setHostnameVerifier(HostnameVerifier hv) {
        conn.setHostnameVerifier(hv);
    }

    @Override
    public void setIfModifiedSince(long newValue) {
        conn.setIfModifiedSince(newValue);
    }

    @Override
    public void setInstanceFollowRedirects(boolean followRedirects) {
        conn.setInstanceFollowRedirects(followRedirects);
    }

    @Override
    public void setReadTimeout(int timeoutMillis) {
        conn.setReadTimeout(timeoutMillis);
    }

    @Override
    public void setRequestMethod(String method)
            throws ProtocolException {
        conn.setRequestMethod(method);
    }

    @Override
    public void setRequestProperty(String field, String newValue) {
        conn.setRequestProperty(field, newValue);
    }

    @Override
    public void setSSLSocketFactory(SSLSocketFactory sf) {
        conn.setSSLSocketFactory(sf);
    }

    @Override
    public void setUseCaches(boolean newValue) {
        conn.setUseCaches(newValue);
    }

    @Override
    public String toString() {
        return conn.toString();
    }

    @Override
    public void addRequestProperty(String field, String newValue) {
        conn.addRequestProperty(field, newValue);
    }

    @Override
    public Object getContent(Class[] types) throws IOException {
        return conn.getContent(types);
    }

    /**
     * The annotation suppresses lint's API-level check for these long-valued forwarders; no
     * runtime version test is made.
     */
    @SuppressLint("NewApi")
    @Override
    public long getContentLengthLong() {
        return conn.getContentLengthLong();
    }

    @SuppressLint("NewApi")
    @Override
    public void setFixedLengthStreamingMode(long contentLength) {
        conn.setFixedLengthStreamingMode(contentLength);
    }

    @SuppressLint("NewApi")
    @Override
    public long getHeaderFieldLong(String name, long Default) {
        return conn.getHeaderFieldLong(name, Default);
    }

    /**
     * Fills host, path, protocol and port of httpData from conn's URL. httpData must already be
     * non-null, which case 102 ensures by creating it just before the call.
     */
    public void initHttpData() {
        URL url = conn.getURL();
        httpData.hostName = url.getHost();
        httpData.pathName = url.getPath();
        httpData.protocol = url.getProtocol();
        httpData.port = url.getPort();
        if (httpData.port == -1) {
            if (httpData.protocol.equals("http")) {
                httpData.port = 80;
            } else {
                httpData.port = 443;
            }
        }
        Logger.d("Common", Type.NETWORK, "HTTPDATA INIT", httpData.toString());
    }

    /**
     * Dispatches on msg.what: 101 finishes the record, 102 starts or refreshes it, and any other
     * code does nothing beyond the log line.
     */
    public NetworkCallback networkCallback = new NetworkCallback() {

        @Override
        public void complete(Message msg) {
            Logger.d("Common", Type.NETWORK, "CALLBACK", "101");
            switch (msg.what) {
                // 101: response finished, 102: request sent
                case 101: {
                    // A 101 with no record, such as a second disconnect after collection, returns
                    // without touching conn.
                    if (httpData == null) {
                        return;
                    }
                    // method is set before the status read, so it stays filled when
                    // getResponseCode throws and status falls back to "-1".
                    try {
                        httpData.method = conn.getRequestMethod();
                        httpData.status = conn.getResponseCode() + "";
                    } catch (IOException e) {
                        httpData.status = "-1";
                    }
                    httpData.endTime = System.currentTimeMillis();

                    Map<String, List<String>> headerMap = conn.getHeaderFields();
                    // Any exception here, including one from a null header map, is swallowed, so a
                    // failed add-on lookup never blocks the collection below.
                    try {
                        String requestKey = AddonFinder.getResponseKey();
                        // Header names are upper-cased and compared with the key from AddonFinder,
                        // so only an upper-case key can match. For each matching non-null value, a
                        // fresh add-on record parses it and is attached to httpData.
                        for (String key : headerMap.keySet()) {
                            // HttpURLConnection lists the status line under a null key, so null
                            // names are skipped.
                            if (!(key == null)) {
                                if (key.toUpperCase().equals(requestKey)) {
                                    String value = conn.getHeaderField(key);
                                    if (value != null) {
                                        AddonData addonData = AddonFinder.getAddon();
                                        addonData.setData(value);
                                        httpData.setAddonData(addonData);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    }

                    Logger.d("Common", Type.NETWORK, "HTTPDATA", httpData.toString());
                    // Only a record that isComplete accepts is collected and cleared. An
                    // incomplete one stays, so a later 101 can update and collect it.
                    if (httpData.isComplete()) {
                        HttpCollector.collect(httpData);
                        httpData = null;
                    }
                    break;
                }
                case 102: {
                    // The first 102 creates and initializes the record, so the URL fields are set
                    // once; later 102s keep it and only refresh params.
                    if (httpData == null) {
                        httpData = new HttpData();
                        initHttpData();
                    }
                    httpData.params = conn.getRequestProperties().toString();
                    // startTime is filled here only while it is still 0, so a time already set is
                    // kept.
                    if (httpData.startTime == 0) {
                        httpData.startTime = System.currentTimeMillis();
                    }
                }
            }
        }
    };
}
