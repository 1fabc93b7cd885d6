/*
 * Hooks an Apache DefaultHttpClient so that each request it sends is timed and reported through
 * HttpCollector. The request interceptor builds an HttpData with host, path, method and start
 * time, and stores it in the HttpContext under IMQA_ATTR. The response interceptor on the same
 * client reads that record back, fills in port, protocol, status, end time and query, and hands it
 * on once it is complete. When the addon option is on, each request also carries a JSON header
 * with the current screen's render timings, and a matching response header is copied into the
 * record.
 */
package io.ralvotro.mpm.network;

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

import org.apache.http.Header;
import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.RequestWrapper;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpClientInterceptor {
    /**
     * Context key shared by both interceptors; the response side finds the request's HttpData only
     * under this name.
     */
    public static String IMQA_ATTR = "imqa_attr";

    public static void setIMQAInterceptor(DefaultHttpClient httpClient) {
        httpClient.addRequestInterceptor(new HttpRequestInterceptor() {
            @Override
            public void process(HttpRequest request, HttpContext context) throws HttpException, IOException {
                // Any ":port" suffix is dropped from the Host header, so a value of "h:8080"
                // becomes "h".
                String hostName = request.getFirstHeader("Host").getValue().split(":")[0];
                URLBlacklist imqaHttpFilter = CoreContext.getInstance().getOption().getURLBlacklist();

                Logger.d("MPM", LogOption.Type.NETWORK, "[Network filter]","Called IMQAInterceptor");
                // The blacklist is checked against the host plus the raw request URI, including
                // its query.
                String hostAndUriName = hostName + request.getRequestLine().getUri();
                // Returning here leaves IMQA_ATTR unset, and that is how the response interceptor
                // knows to skip the call.
                if(hostAndUriName.equals("") || imqaHttpFilter.isFilteredURL(hostAndUriName)) {
                    Logger.d("MPM", LogOption.Type.NETWORK, "[Network filter]","Filtered");
                    return;
                }

                HttpData httpData = new HttpData();
                httpData.setHostName( hostName );
                // The query is cut off, so "/a/b?x=1" is stored as "/a/b"; the response side
                // records the query separately.
                httpData.setPathName( request.getRequestLine().getUri().split("\\?")[0] );
                httpData.setMethod( request.getRequestLine().getMethod());
                httpData.setStartTime( System.currentTimeMillis() );

                context.setAttribute(IMQA_ATTR, httpData);

                // The screen name and its render average and 95th percentile come from the local
                // database. If a JSONException occurs, only a stack trace is printed and the
                // header is still sent with whatever fields were put.
                if (CoreContext.getInstance().getOption().isHttpAddon()) {
                    String screenName = ActivityStack.getInstance().getCurrentActivity();
                    int screenAvg = IMQADatabaseManager.getInstance().getRenderAvg(screenName);
                    int screenP95 = IMQADatabaseManager.getInstance().getRenderP95(screenName);
                    JSONObject requestData = new JSONObject();
                    try {
                        requestData.put("ScreenName", screenName);
                        requestData.put("ScreenAvg", screenAvg);
                        requestData.put("ScreenP95", screenP95);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    request.setHeader(AddonFinder.getRequestKey(), requestData.toString());
                }
            }
        });
        httpClient.addResponseInterceptor(new HttpResponseInterceptor() {
            @Override
            public void process(HttpResponse response, HttpContext context) throws HttpException, IOException {
                HttpData httpData = (HttpData) context.getAttribute(IMQA_ATTR);
                // The executed request is read from the context as a RequestWrapper so that its
                // URI can be used below.
                RequestWrapper reqeustWrapper = (RequestWrapper) context.getAttribute(ExecutionContext.HTTP_REQUEST);
                HttpHost targetHost = (HttpHost) context.getAttribute(ExecutionContext.HTTP_TARGET_HOST);
                URLBlacklist imqaHttpFilter = CoreContext.getInstance().getOption().getURLBlacklist();

                Logger.d("MPM", LogOption.Type.NETWORK, "[Network filter]","Called IMQAInterceptor");
                // No data is stored when the request itself was filtered
                if (httpData == null) {
                    return;
                }
                // The same host and URI filter is repeated on the response side.
                String hostAndUriName = httpData.getHostName() + reqeustWrapper.getRequestLine().getUri();
                if(hostAndUriName.equals("") || imqaHttpFilter.isFilteredURL( hostAndUriName )) {
                    Logger.d("MPM", LogOption.Type.NETWORK, "[Network filter]","Filtered");
                    return;
                }

                // An "https" target scheme gets port 443 and anything else, including a missing
                // host or scheme, counts as http with port 80. Either default applies only while
                // the port still reads -1.
                if ( targetHost != null && targetHost.getSchemeName() != null && targetHost.getSchemeName().equals("https") ) {
                    if( httpData.getPort() == -1 ) {
                        httpData.setPort( 443 );
                    }
                    httpData.setProtocol("https");
                } else {
                    if( httpData.getPort() == -1 ) {
                        httpData.setPort( 80 );
                    }
                    httpData.setProtocol("http");
                }

                // The status code is stored as text, so 200 becomes "200".
                httpData.setStatus( response.getStatusLine().getStatusCode() + "" );
                httpData.setEndTime( System.currentTimeMillis() );

                // This is the query part of the executed URI, and it is null when the URI has
                // none.
                httpData.setParams(reqeustWrapper.getURI().getQuery());

                if (CoreContext.getInstance().getOption().isHttpAddon()) {
                    AddonData addonData = AddonFinder.getAddon();
                    String responseKey = AddonFinder.getResponseKey();
                    Header[] headerList = response.getAllHeaders();
                    for(Header header: headerList) {
                        // Only the header name is upper-cased before the exact match with the
                        // response key. If several headers match, the last one's value stays in
                        // the shared AddonData.
                        if(header.getName().toUpperCase().equals(responseKey))
                        {
                            addonData.setData(header.getValue());
                            httpData.setAddonData(addonData);
                        }
                    }
                }

                // A record that does not report itself complete is dropped.
                if(httpData.isComplete()) {
                    HttpCollector.collect(httpData);
                }
            }
        });
    }
}
