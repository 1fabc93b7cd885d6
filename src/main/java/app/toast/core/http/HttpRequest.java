/*
 * Describes one HTTP call for HttpClient. A null header map or a null body means none is sent.
 */
package app.toast.core.http;

import java.net.URL;
import java.util.Map;

/**
 * What HttpClient sends: method, URL, headers, body and timeouts in milliseconds.
 */
public interface HttpRequest {

    String getMethod();

    URL getUrl();

    Map<String, String> getHeaders();

    String getBody();

    int getConnectTimeout();

    int getReadTimeout();
}
