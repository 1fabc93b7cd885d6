/*
 * Times requests made through a cz.msebera DefaultHttpClient by adding one request and one
 * response interceptor. The request side builds an HttpData with host, path, method and start time
 * and stores it in the HttpContext under IMQA_ATTR. When the addon option is on, it also sends a
 * header carrying the current screen's render statistics. The response side reads the same record
 * back from the context and adds protocol, port, status, end time, query and addon data. It hands
 * the record to HttpCollector when the record reports itself complete. URLs the blacklist filters
 * are skipped on both sides.
 */
package io.ralvotro.mpm.network;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpException;
import cz.msebera.android.httpclient.HttpHost;
import cz.msebera.android.httpclient.HttpRequest;
import cz.msebera.android.httpclient.HttpRequestInterceptor;
import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.HttpResponseInterceptor;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.impl.client.RequestWrapper;
import cz.msebera.android.httpclient.protocol.ExecutionContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.Resource.activity.ActivityStack;
import io.ralvotro.core.http.AddonData;
import io.ralvotro.core.http.AddonFinder;
import io.ralvotro.core.http.HttpCollector;
import io.ralvotro.core.http.HttpData;
import io.ralvotro.core.http.URLBlacklist;
import io.ralvotro.core.store.IMQADatabaseManager;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class OldHttpClientInterceptor {
    /**
     * Context attribute name that links a request's HttpData to its response; the two interceptors
     * must use the same key.
     */
    public static String IMQA_ATTR = "imqa_attr";

    public static void setIMQAInterceptor(final DefaultHttpClient client) {

        client.addRequestInterceptor(new HttpRequestInterceptor() {
            @Override
            public void process(HttpRequest httpRequest, HttpContext httpContext)
                    throws HttpException, IOException {
                // Host comes from the Host header with any port removed, so "api.example.com:8080"
                // gives "api.example.com"; a request without a Host header fails here on the null
                // header.
                String host = httpRequest.getFirstHeader("Host").getValue().split(":")[0];
                URLBlacklist blacklist = CoreContext.getInstance().getOption().getURLBlacklist();

                Logger.d("MPM", LogOption.Type.NETWORK, "[Network filter]", "Called IMQAInterceptor");

                // The filter sees host plus request URI, for example "api.example.com" +
                // "/v1/items?id=3" gives "api.example.com/v1/items?id=3".
                String url = host + httpRequest.getRequestLine().getUri();

                if (url.equals("") || blacklist.isFilteredURL(url) == true) {
                    Logger.d("MPM", LogOption.Type.NETWORK, "[Network filter]", "Filtered");
                    return;
                }

                HttpData npmNetwork = new HttpData();
                npmNetwork.setHostName(host);
                // The stored path drops the query: "/v1/items?id=3" becomes "/v1/items".
                npmNetwork.setPathName(httpRequest.getRequestLine().getUri().split("\\?")[0]);
                npmNetwork.setMethod(httpRequest.getRequestLine().getMethod());

                npmNetwork.setStartTime(System.currentTimeMillis());

                // The response interceptor for the same execution reads this record back; a
                // filtered request stores nothing, which tells the response side to skip.
                httpContext.setAttribute(IMQA_ATTR, npmNetwork);

                if (CoreContext.getInstance().getOption().isHttpAddon()) {
                    // 애드온 데이터 설정
                    String currentActivity = ActivityStack.getInstance().getCurrentActivity();   // 화면 이름
                    // Average and 95th-percentile render values for the current screen come from
                    // the local database and travel with the request.
                    int screenAvg = IMQADatabaseManager.getInstance().getRenderAvg(currentActivity);
                    int screenP95 = IMQADatabaseManager.getInstance().getRenderP95(currentActivity);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("ScreenName", currentActivity);
                        jsonObject.put("ScreenAvg", screenAvg);
                        jsonObject.put("ScreenP95", screenP95);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // If a JSON put fails, the header is still sent with whatever fields were
                    // already added.
                    httpRequest.setHeader(AddonFinder.getRequestKey(), jsonObject.toString());
                }
            }
        });
        client.addResponseInterceptor(new HttpResponseInterceptor() {
            @Override
            public void process(HttpResponse httpResponse, HttpContext httpContext)
                    throws HttpException, IOException {
                HttpData npmNetwork = (HttpData) httpContext.getAttribute(IMQA_ATTR);
                RequestWrapper req = (RequestWrapper) httpContext.getAttribute(ExecutionContext.HTTP_REQUEST);

                HttpHost target = (HttpHost) httpContext.getAttribute(ExecutionContext.HTTP_TARGET_HOST);

                URLBlacklist blacklist = CoreContext.getInstance().getOption().getURLBlacklist();

                Logger.d("MPM", LogOption.Type.NETWORK, "[Network filter]", "Called IMQAInterceptor");

                // No data when the request was filtered
                if (npmNetwork == null) {
                    return;
                }

                // The response-side filter rebuilds the URL from the stored host, so it matches
                // the request-side check for the same URI.
                String url = npmNetwork.getHostName() + req.getRequestLine().getUri();

                if (url.equals("") || blacklist.isFilteredURL(url) == true) {
                    Logger.d("MPM", LogOption.Type.NETWORK, "[Network filter]", "Filtered");
                    return;
                }

                // Protocol follows the target host's scheme; a port of -1 becomes 443 for https
                // and 80 for anything else, including a missing target.
                if (target != null && target.getSchemeName() != null
                        && target.getSchemeName().equals("https")) {
                    if (npmNetwork.getPort() == -1) { // Port 443 처리
                        npmNetwork.setPort(443);
                    }
                    npmNetwork.setProtocol("https");
                } else {
                    if (npmNetwork.getPort() == -1) { // Port 80 처리
                        npmNetwork.setPort(80);
                    }
                    npmNetwork.setProtocol("http");
                }

                npmNetwork.setStatus(
                        httpResponse.getStatusLine().getStatusCode() + "");

                npmNetwork.setEndTime(System.currentTimeMillis());

                if (req != null) {
                    // Only the query part is kept, without the "?", for example "id=3" for
                    // "/v1/items?id=3".
                    npmNetwork.setParams(req.getURI().getQuery());
                }

                if(CoreContext.getInstance().getOption().isHttpAddon()) {
                    AddonData addon = AddonFinder.getAddon();
                    String key = AddonFinder.getResponseKey();
                    for (Header head : httpResponse.getAllHeaders()) {
                        // The header name is upper-cased before comparing, so only an upper-case
                        // response key can match; each matching header overwrites the data on the
                        // AddonData object that getAddon returns.
                        if (head.getName().toUpperCase().equals(key)) {
                            addon.setData(head.getValue());
                            npmNetwork.setAddonData(addon);
                        }
                    }
                }

                // A record that is not complete is dropped without being collected.
                if ( npmNetwork.isComplete() ) {
                    HttpCollector.collect(npmNetwork);
                }
            }
        });
    }
}
