/*
 * Records the HTTP traffic of WebView pages as HttpData and passes finished records to
 * CollectorManager through saveNetwork. urlStart files a record with its start time in the shared
 * static requestSet, keyed by the WebViewClient's identity hash and the full URL. urlEnd later
 * looks up the same pair, sets the end time and status, collects the record and removes it. The
 * urlEnd calls come from WebView callbacks or, through the JavaScript bridge methods, from the
 * XMLHttpRequest patch that loadEndJavascript injects. requestHttp fetches a page itself and loads
 * the body into the WebView. Most entry points do nothing unless the build-type option is false
 * and the WebView HTTP option is true.
 */
package io.ralvotro.mpm.network;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.HttpResponseData;
import io.ralvotro.core.http.HttpData;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;
import io.ralvotro.mpm.collector.CollectorManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPInputStream;

@Deprecated
public class MPMWebviewInterface {

    /**
     * Used as the Message.what code that the requestHttp worker posts and its Handler accepts;
     * both sides read this same field, so they stay in step if it changes.
     */
    public static int response = 200;
    /**
     * Pending requests, keyed first by System.identityHashCode of the WebViewClient and then by
     * the full URL string. urlStart adds entries, urlEnd removes them once collected, and clearMap
     * drops a client's whole map. Both keys must match exactly between start and end, or the
     * record stays here and is never collected.
     */
    public static HashMap<Integer, Map<String, HttpData>> requestSet
            = new HashMap<Integer, Map<String, HttpData>>();

    /**
     * 실제 이벤트 객체가 만들어지는 부분
     */
    @JavascriptInterface
    public void saveNetwork(String protocol, String method, String hostName,
                            String pathName, String statusCode, String startTime, String endTime) {
        // A host with a port is split on the colon, for example "example.com:8080" gives port
        // 8080, while "example.com" falls back to 80; the stored host name keeps the ":8080" part.
        String[] host = hostName.split(":");
        int port = host.length > 1 ? Integer.valueOf(host[1]) : 80;
        HttpData npmNetwork = new HttpData();

        npmNetwork.setMethod(method);
        npmNetwork.setProtocol(protocol);
        npmNetwork.setHostName(hostName);
        npmNetwork.setPathName(pathName);
        npmNetwork.setPort(port);
        npmNetwork.setStatus(statusCode);
        // The times arrive as strings from JavaScript, and Long.valueOf throws
        // NumberFormatException if one is not a whole number.
        npmNetwork.setStartTime(Long.valueOf(startTime));
        npmNetwork.setEndTime(Long.valueOf(endTime));

        Logger.d("MPM", LogOption.Type.NETWORK, "Network Data", npmNetwork.toString());

        // This path skips requestSet: the record built from the JavaScript values is collected
        // directly, with no matching urlStart.
        saveNetwork(npmNetwork);
    }

    @JavascriptInterface
    public void urlEnd(String id, String protocol, String host, String path, String statusCode, String requestTime) {
        MPMWebviewInterface.urlEnd(Integer.valueOf(id), protocol + "://" + host + path, Integer.valueOf(statusCode), Long.valueOf(requestTime));
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void receivedError(WebViewClient client,
                                     WebResourceRequest request, WebResourceResponse errorResponse) {
        // Request and response headers are only logged; a response header named exactly "Date" is
        // the one case that ends the request.
        if (!CoreContext.getInstance().getOption().getBuildType()
                && CoreContext.getInstance().getOption().getWebViewHttp()) {
            String url = request.getUrl().toString();

            Map<String, String> map = request.getRequestHeaders();
            for (String key : map.keySet()) {
                String value = map.get(key);
                Logger.d("MPM", LogOption.Type.NETWORK, "Webview Error request header", key + " : " + value);
            }

            map = errorResponse.getResponseHeaders();
            for (String key : map.keySet()) {
                String value = map.get(key);
                Logger.d("MPM", LogOption.Type.NETWORK, "Webview Error response header", key + " : " + value);
                if (key.equals("Date")) {
                    // The server's Date value becomes the end time, parsed by the deprecated
                    // Date(String) constructor, which throws IllegalArgumentException on a value
                    // it cannot parse; without that header the error records nothing.
                    long serverTime = new Date(value).getTime();
                    MPMWebviewInterface.urlEnd(System.identityHashCode(client),
                            request.getUrl().toString(), errorResponse.getStatusCode(), serverTime);
                }
            }
        }
    }

    public static void receivedError(WebViewClient client,
                                     String url, int id, String description) {
        int error = parseErrorCode(id, description);
        // The pending record for this URL is ended with status 0 and the current time as its end
        // time.
        MPMWebviewInterface.urlEnd(System.identityHashCode(client),
                url, 0, System.currentTimeMillis());
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void urlStart(WebViewClient client,
                                WebResourceRequest request) {
        String url = request.getUrl().toString();
        Logger.d("MPM", LogOption.Type.NETWORK, "Webview Start Client ID", System.identityHashCode(client) + ", " + url);
        if (Build.VERSION.SDK_INT >= 21) {
            MPMWebviewInterface.urlStart(client, request.getUrl().toString(), request.getMethod());
        }
    }

    public static void urlEnd(WebViewClient client, String url, int statusCode) {
        MPMWebviewInterface.urlEnd(client, url, statusCode, System.currentTimeMillis());
    }

    public static void urlEnd(WebViewClient client, String url, int statusCode, long requestTime) {
        MPMWebviewInterface.urlEnd(System.identityHashCode(client),
                url, statusCode, requestTime);
    }

    /**
     * Discards every pending record for this client without collecting any of them.
     */
    public static void clearMap(WebViewClient client) {
        if (requestSet.get(System.identityHashCode(client)) != null) {
            requestSet.remove(System.identityHashCode(client));
        }
    }

    /**
     * 받아온 statusCode 와 URL 을 매칭해서 네트워크 객체를 저장하는 함수
     */
    public static void urlEnd(int id, String fullUrl, int statusCode, long requestTime) {
        // The record is found by client id and then by the exact full URL. If either lookup
        // misses, nothing is collected and nothing is removed.
        if (!CoreContext.getInstance().getOption().getBuildType()
                && CoreContext.getInstance().getOption().getWebViewHttp()) {
            Logger.d("MPM", LogOption.Type.NETWORK, "Webview End Client ID", id + ", " + fullUrl);
            Map<String, HttpData> map = requestSet.get(id);
            if (map != null) {
                Logger.d("MPM", LogOption.Type.NETWORK, "RequestSet_size", "" + map.size());
                HttpData npmNetwork = map.get(fullUrl);
                Logger.d("MPM", LogOption.Type.NETWORK, "Before Network Data IS NULL", (npmNetwork == null) + "");
                if (npmNetwork != null) {
                    npmNetwork.setEndTime(requestTime);
                    npmNetwork.setStatus("" + statusCode);

                    Logger.d("MPM", LogOption.Type.NETWORK, "Network Data", npmNetwork.toString());

                    saveNetwork(npmNetwork);
                    // Removing the entry after collecting means a second end for the same client
                    // and URL finds nothing, so it is not counted twice.
                    map.remove(fullUrl);
                }
            }
        }
    }

    public static HttpData parseName(String url, String method) {
        String[] protocolSplit = url.split("://");

        int protocolPoint = url.indexOf("://");
        String protocol = url.substring(0, protocolPoint);

        // The search starts three characters past "://" so the scheme's own slashes are skipped.
        int pathPoint = url.indexOf("/", protocolPoint + 3);
        // URL without a path: the whole remainder is the host
        if (pathPoint == -1) {
            pathPoint = url.length();
        }
        String hostName = url.substring(protocolPoint + 3, pathPoint);

        String pathName = url.substring(pathPoint);
        if (pathName.equals("")) {
            pathName = "/";
        }

        HttpData temp = new HttpData();
        temp.setProtocol(protocol);
        temp.setHostName(hostName);
        temp.setPathName(pathName);
        temp.setMethod(method);
        return temp;
    }

    /**
     * 실제 네트워크 객체를 만들어서 requestSet 에 저장하는 부분.
     */
    public static void urlStart(WebViewClient client, String fullUrl, String method) {
        if (!CoreContext.getInstance().getOption().getBuildType()
                && CoreContext.getInstance().getOption().getWebViewHttp()) {
            Map<String, HttpData> map = null;
            map = requestSet.get(System.identityHashCode(client));
            if (map == null) {
                map = new HashMap<>();
            }

            // A URL already pending for this client keeps its first start time; a repeated start
            // does not reset it.
            HttpData npmNetwork = map.get(fullUrl);
            if (npmNetwork == null) {
                HttpData temp = parseName(fullUrl, method);
                temp.setStartTime(System.currentTimeMillis());
                map.put(fullUrl, temp);
                // The map is stored only when an entry is added; for a client with no map yet,
                // this put is what makes the new map visible to urlEnd.
                requestSet.remove(System.identityHashCode(client));
                requestSet.put(System.identityHashCode(client), map);
            }
        }
    }

    public static int parseErrorCode(int id, String description) {
        return 0;
    }

    /**
     * 수집기로 네트워크 데이터를 전달하는 부분
     */
    public static void saveNetwork(final HttpData npmNetwork) {
        // Collection is gated again here, so records reaching this method by any route are dropped
        // unless the WebView HTTP option is on.
        if (!CoreContext.getInstance().getOption().getBuildType()
                && CoreContext.getInstance().getOption().getWebViewHttp()) {
            CollectorManager.getInstance().collect(new HttpResponseData(npmNetwork));
        }
    }

    /**
     * The js argument is overwritten, so the script is always the one built here, and it is also
     * returned. The script wraps XMLHttpRequest open to keep the method and URL on each request,
     * and wraps send to listen for readystatechange. At readyState 4 it resolves the URL through
     * an anchor element and calls ImqaBridge.urlEnd with this client's identity hash, written into
     * the script text, and with the protocol, host, path with query, status and finish time.
     */
    @SuppressLint("NewApi")
    public static String loadEndJavascript(final WebViewClient client, WebView view, String js) {

        // locationInfo.endTime is the page's loadEventEnd, not the XHR's finish time. It is 0
        // until the page load event has ended, and it is only logged.
        js = "javascript: console.log('IMQAMpmAgent javascript init'); console.log(new Date());"
                + " var getLocationData = function() {"
                + "     var locationInfo = {"
                + "         pathname : window.location.pathname,"
                + "         host : window.location.host,"
                + "         protocol : window.location.protocol.split(':')[0],"
                + "         startTime : window.performance.timing.navigationStart,"
                + "         endTime : window.performance.timing.loadEventEnd,"
                + "         takeTime : window.performance.timing.loadEventEnd - window.performance.timing.navigationStart,"
                + "         domainLookupTime : window.performance.timing.domainLookupEnd - window.performance.timing.domainLookupStart,"
                + "         domTime : window.performance.timing.domComplete - window.performance.timing.domLoading,"
                + "         responseTime : window.performance.timing.responseEnd - window.performance.timing.responseStart"
                + "     };"
                + "     return locationInfo;"
                + " };"
                + " var getHttpData = function() {"
                + "     var originOpen = XMLHttpRequest.prototype.open;"
                + "      var originSend = XMLHttpRequest.prototype.send;"
                + "      XMLHttpRequest.prototype.open = function(method, url, async, o, r) {"
                + "          this._method = method;"
                + "          this._url = url;"
                + "          originOpen.call(this, method, url, async, o, r);"
                + "     };"
                + "     XMLHttpRequest.prototype.send = function(post) {"
                + "         function getHttpTime() {"
                + "             if (4 == self.readyState) {"
                + "                 var locationInfo = getLocationData();"
                + "                 console.log(locationInfo.endTime);"
                + "                 var endTime = (new Date).getTime();"
                + "                 var loadTime = endTime - startTime;"
                + "                 var httpInfo = {"
                + "                     method: method,"
                + "                     url: url,"
                + "                     latency: loadTime.toString(),"
                + "                     httpStatusCode: self.status.toString(),"
                + "                     responseDataSize: self.responseText.length"
                + "                 };"
                + "                 var link = document.createElement('a');"
                + "                 link.href = httpInfo.url;"
                + "                 ImqaBridge.urlEnd(" + System.identityHashCode(client) + ","
                + "                    link.protocol.split(':')[0],"
                + "                    link.host,"
                + "                    link.pathname + link.search,"
                + "                    httpInfo.httpStatusCode,"
                + "                    endTime+'');"
                + "             }"
                + "         };"
                + "         var self = this;"
                + "         var method = this._method;"
                + "         var url = this._url;"
                + "         var startTime = (new Date).getTime();"
                + "         this.addEventListener('readystatechange', getHttpTime, !1);"
                + "         originSend.call(this, post);"
                + "     };"
                + " };"
                + " getHttpData();";

        // A javascript: URL runs in the current document, so the patch lasts only until the
        // WebView loads another page.
        view.loadUrl(js);
        return js;

    }

    /**
     * Fetches the page itself on a worker thread, following 301/302/303 by hand, and hands the
     * body to a Handler that calls loadDataWithBaseURL on the WebView.
     */
    public static void requestHttp(final WebView view, String url) {
        // The worker and the Handler are created only when the build-type option is false and the
        // WebView HTTP option is true; otherwise nothing is fetched or loaded.
        if (!CoreContext.getInstance().getOption().getBuildType()
                && CoreContext.getInstance().getOption().getWebViewHttp()) {
            final String tempUrl = url;
            final String userAgent = view.getSettings().getUserAgentString();

            Logger.d("MPM", LogOption.Type.NETWORK, "IMQAMpmAgent Thread Name", Thread.currentThread().getName());
            // The Handler binds to the calling thread's Looper. requestHttp must be called on a
            // thread with a Looper, normally the main thread, so that the page loads there.
            final Handler handler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    Logger.d("MPM", LogOption.Type.NETWORK, "Handler Thread Name", Thread.currentThread().getName());
                    // Only messages whose what equals response are loaded. The baseUrl in the
                    // bundle is the final URL after redirects, so relative links in the page
                    // resolve against it.
                    if (msg.what == response) {
                        Logger.d("MPM", LogOption.Type.NETWORK, "TEST", (String) msg.obj);
                        // Up to API 15 the charset goes in the encoding argument; on later
                        // versions it is put in the MIME type and the encoding argument is null.
                        if ( Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 ) {
                            view.loadDataWithBaseURL(msg.getData().getString("baseUrl"), (String)msg.obj, "text/html", "UTF-8", null);
                        } else {
                            view.loadDataWithBaseURL(msg.getData().getString("baseUrl"), (String) msg.obj,
                                    "text/html; charset=UTF-8", null, null);
                        }
                    }

                    return true;
                }
            });

            Thread worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    Logger.d("MPM", LogOption.Type.NETWORK, "Temp Thread Name", Thread.currentThread().getName());
                    try {
                        URL url = new URL(tempUrl);

                        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                        // HttpURLConnection follows only same-protocol redirects itself; a 301,
                        // 302 or 303 it hands back, such as an http to https move, is handled by
                        // the loop below.
                        connection.setInstanceFollowRedirects(true);
                        // Only the connect timeout is set, at 3000 ms; no read timeout is set.
                        connection.setConnectTimeout(3000);

                        StringBuilder html = new StringBuilder();
                        boolean redirect = false;

                        // getResponseCode sends the request. Each pass either swaps in a
                        // connection to the redirect target and loops, or reads the body, posts it
                        // once and ends, since redirect is false.
                        do {
                            Logger.d("MPM", LogOption.Type.NETWORK, "HTML Header test", connection.getResponseMessage());
                            Logger.d("MPM", LogOption.Type.NETWORK, "HTML Header test", connection.getResponseCode() + "");
                            Logger.d("MPM", LogOption.Type.NETWORK, "HTML Header test", connection.getURL().toString());

                            redirect = false;
                            switch (connection.getResponseCode()) {
                                case HttpURLConnection.HTTP_MOVED_PERM:
                                case HttpURLConnection.HTTP_MOVED_TEMP:
                                case HttpURLConnection.HTTP_SEE_OTHER:
                                    redirect = true;
                            }

                            if (redirect) {
                                String domain = connection.getURL().getHost();
                                // A missing Location header makes new URL(null) throw
                                // MalformedURLException, which the catch below prints, and nothing
                                // is loaded.
                                String location = connection.getHeaderField("Location");
                                String cookie = connection.getHeaderField("Set-Cookie");

                                // The new request carries the single Set-Cookie value
                                // getHeaderField returns, the WebView's user agent, and the
                                // previous host alone as Referer.
                                connection = (HttpURLConnection) new URL(location).openConnection();
                                connection.setRequestProperty("Cookie", cookie);
                                connection.addRequestProperty("Accept-Language", "utf-8");
                                connection.addRequestProperty("User-Agent", userAgent);
                                connection.addRequestProperty("Referer", domain);
                                redirect = true;
                                // continue in a do-while jumps to the while test, and redirect is
                                // true, so the next pass reads the new connection.
                                continue;
                            }

                            InputStream in = null;
                            String encode = null;
                            // Any status other than 200 reads the error stream, so an error page
                            // body is still shown.
                            if (connection.getResponseCode() != 200) {
                                in = connection.getErrorStream();
                            } else {
                                in = connection.getInputStream();
                            }

                            connection.getResponseMessage();
                            Iterator<String> itr = connection.getHeaderFields().keySet().iterator();
                            while (itr.hasNext()) {
                                String key = itr.next();
                                Logger.d("MPM", LogOption.Type.NETWORK, "HTTP Header List", key + " : " + connection.getHeaderField(key));
                                // The header name is compared case-insensitively, but the value
                                // must be exactly "gzip"; the null key that carries the status
                                // line is skipped.
                                if (key != null && key.toLowerCase().equals("content-encoding")
                                        && connection.getHeaderField(key).equals("gzip")) {
                                    encode = connection.getHeaderField(key);
                                }
                            }

                            BufferedReader br;
                            if (encode != null && encode.equals("gzip")) {
                                // The body is decoded as UTF-8 whatever charset the response
                                // declares.
                                br = new BufferedReader(new InputStreamReader(new GZIPInputStream(in), "UTF-8"));
                            } else {
                                br = new BufferedReader(new InputStreamReader(in, "UTF-8"));
                            }

                            String line;
                            while ((line = br.readLine()) != null) {
                                // readLine drops the line breaks, so the HTML reaches the WebView
                                // with its lines joined.
                                html.append(line);
                            }
                            in.close();
                            Logger.d("MPM", LogOption.Type.NETWORK, "HTML TEST", html.toString());

                            // Posting to the Handler moves loadDataWithBaseURL onto the thread
                            // that called requestHttp, since a WebView must be used from its own
                            // thread.
                            Message msg = new Message();
                            msg.what = response;
                            msg.obj = html.toString();
                            msg.getData().putString("baseUrl", connection.getURL().toString());
                            handler.sendMessage(msg);
                        } while (redirect);

                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Each call starts a separate thread, so two calls for one WebView can post in either
            // order and the later post is the one shown.
            worker.start();
        }
    }
}
