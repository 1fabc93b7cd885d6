/*
 * Blacklisted URLs go straight down the chain and are not measured. For other calls, if the addon
 * option is on, the request is first rebuilt with a JSON header giving the current screen's render
 * timings. Host, path, method and port are then read from that possibly rebuilt request, and
 * wall-clock times are taken around chain.proceed. An HttpData is then built from these values and
 * the response's protocol and status, and an addon response header is attached before the record
 * is collected.
 */
package io.ralvotro.mpm.network;

import io.ralvotro.core.CoreContext;
import io.ralvotro.core.dump.Resource.activity.ActivityStack;
import io.ralvotro.core.http.AddonData;
import io.ralvotro.core.http.AddonFinder;
import io.ralvotro.core.http.HttpCollector;
import io.ralvotro.core.http.HttpData;
import io.ralvotro.core.store.IMQADatabaseManager;
import io.ralvotro.core.util.LogOption;
import io.ralvotro.core.util.Logger;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Interceptor for OkHttp clients. It times each call, reports it through HttpCollector and
 * returns the response unchanged.
 */
public class MPMInterceptor implements Interceptor {

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    Logger.d("MPM", "Called MPMInterceptor");
    String url = request.url().toString();
    // The check uses the full URL string, including scheme and query.
    if(CoreContext.getInstance().getOption().getURLBlacklist().isFilteredURL( url )) {
      Logger.d("MPM", "Filtered URL Okhttp!!!!!");
      // Filtered calls still run normally; they just go unrecorded.
      return chain.proceed(request);
    }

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
      Request.Builder requestBuilder = request.newBuilder();
      requestBuilder.header(AddonFinder.getRequestKey(), requestData.toString());
      // The rebuilt request keeps the original method and body.
      requestBuilder.method(request.method(), request.body());
      request = requestBuilder.build();
    }

    HttpUrl uri = request.url();

    Logger.d("MPM", LogOption.Type.NETWORK, "Interceptor","URL : " + uri);
    String hostName = uri.host();
    // The encoded path excludes the query and keeps any percent-escapes.
    String pathName = uri.encodedPath();
    String method = request.method();
    // HttpUrl.port gives the explicit port or the scheme default, such as 443 for https, so it is
    // never -1 here.
    int port = uri.port();


    Logger.d("MPM", LogOption.Type.NETWORK, "Interceptor","Method : " + method);
    // The timing covers the rest of the chain; if proceed throws an IOException, it propagates and
    // nothing is collected.
    long startTime = System.currentTimeMillis();
    Response response = chain.proceed(request);
    long endTime = System.currentTimeMillis();

    // Divides the elapsed milliseconds by 10 before logging. For example, 250 ms logs as "25.0ms".
    // This value is used only in the log line, while HttpData stores the raw start and end times.
    double responseTime = ((double) (endTime - startTime)) / 10;
    // Combined with the minimum setting, this prints exactly one decimal, so 25 shows as "25.0"
    // and 12.34 as "12.3".
    DecimalFormat df = new DecimalFormat("0.#");
    df.setMinimumFractionDigits(1);
    Logger.d("MPM", LogOption.Type.NETWORK, "Interceptor", String.format("Received response for %s in %sms%n%s", response.request().url(), df.format(responseTime), response.headers()));
    Logger.d("MPM", LogOption.Type.NETWORK, "Interceptor","Status : " + response.code() );
    Logger.d("MPM", LogOption.Type.ALWAYS,"Interceptor","Protocol : " + response.protocol());
    Logger.d("MPM", LogOption.Type.ALWAYS,"Interceptor","SCHEME : " + uri.scheme());
    Logger.d("MPM", LogOption.Type.ALWAYS,"Interceptor","isHttp : " + uri.isHttps());


    HttpData httpData = new HttpData();
    // This is the negotiated protocol, such as "http/1.1" or "h2", not the URL scheme.
    httpData.setProtocol(response.protocol().toString());
    httpData.setPort(port);
    httpData.setMethod(method);
    httpData.setHostName(hostName);
    httpData.setPathName(pathName);
    httpData.setStatus(response.code() + "");
    httpData.setStartTime(startTime);
    httpData.setEndTime(endTime);


    if (CoreContext.getInstance().getOption().isHttpAddon()) {
      AddonData addonData = AddonFinder.getAddon();
      String responseKey = AddonFinder.getResponseKey();
      // Header names are upper-cased and compared exactly with the key; if several match, the last
      // one wins.
      for(String key: response.headers().names()) {
        if(key.toUpperCase().equals(responseKey))
        {
          addonData.setData(response.headers().get(key));
          httpData.setAddonData(addonData);
        }
      }
    }

    if(httpData.isComplete()) {
      HttpCollector.collect(httpData);
    }

    return response;
  }
}
