/*
 * Builds the log endpoint from a base URL and a zone, keeping only the protocol and authority, so
 * any path, query or fragment of the base is dropped.
 */
package logger.sender.http;

import java.net.MalformedURLException;
import java.net.URL;

import logger.sender.LogZone;

public class UrlBuilder {
    public static URL buildLogUrl(String urlString, LogZone zone) throws MalformedURLException {
        return buildLogUrl(new URL(urlString), zone);
    }

    public static URL buildLogUrl(URL baseUrl, LogZone zone) throws MalformedURLException {
        // The authority keeps the port and any user info, e.g. host:8443.
        return new URL(String.format("%s://%s/%s/log", baseUrl.getProtocol(), baseUrl.getAuthority(), zone.getName()));
    }
}
