/*
 * Builds the push server's token URLs. The zone picks the scheme and host, and a fixed path leads
 * to the app key's token collection. A query URL adds the token as a path segment plus a pushType
 * parameter. An optional system property can point every URL at another server.
 */
package app.push.api;

import android.net.Uri;

import app.toast.core.ServiceZone;

public class PushUrls {
    public static String buildRegisterUrl(String appKey, ServiceZone environment) {
        if (appKey.isEmpty()) {
            throw new IllegalArgumentException("appKey MUST be not empty");
        }

        Uri.Builder uriBuilder = buildTokensUri(appKey, environment);

        return uriBuilder.build().toString();
    }

    public static Uri.Builder buildTokensUri(String appKey, ServiceZone environment) {
        return PushUrls.buildBaseUri(environment)
                .appendPath("push")
                .appendPath("v2.3")
                .appendPath("appkeys")
                .appendPath(appKey)
                .appendPath("tokens");
    }

    public static String buildQueryUrl(String appKey, String token, String pushType, ServiceZone zone) {
        if (appKey.isEmpty() || token.isEmpty() || pushType.isEmpty()) {
            throw new IllegalArgumentException("appKey, token, pushType MUST be not empty");
        }

        Uri.Builder uriBuilder = buildTokensUri(appKey, zone);
        uriBuilder.appendPath(token)
                .appendQueryParameter("pushType", pushType);

        return uriBuilder.build().toString();
    }


    public static Uri.Builder buildBaseUri(ServiceZone serviceZone) {
        // Only REAL uses https. Any zone other than ALPHA or BETA, REAL included, gets the default
        // host.
        Uri.Builder uriBuilder = new Uri.Builder()
                .scheme(serviceZone == ServiceZone.REAL ? "https" : "http");

        if (serviceZone == ServiceZone.ALPHA) {
            uriBuilder.authority("alpha-api-push.cloud.pridalio.com");
        } else if (serviceZone == ServiceZone.BETA) {
            uriBuilder.authority("beta-api-push.cloud.pridalio.com");
        } else {
            uriBuilder.authority("api-push.cloud.pridalio.com");
        }

        // The "push.server.url" system property, when set, replaces the zone's scheme and host.
        String serverUrl = System.getProperty("push.server.url");
        if (serverUrl != null) {
            Uri server = Uri.parse(serverUrl);
            uriBuilder.scheme(server.getScheme()).encodedAuthority(server.getEncodedAuthority());
        }

        return uriBuilder;
    }
}
