/*
 * Runs a token lookup on PushApiClient's executor. It sends a GET to the prepared query URL and
 * checks the result header through ApiResponse. On success it parses the body's "token" object
 * into a PushTokenInfo for the callback. Each failure is first reported through the client's
 * analytics logging and then passed to onFailure with a code that names its kind.
 */
package app.push.api;

import com.pridalio.android.push.ToastPushException;

import toast.push.core.PushTokenInfo;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.core.http.HttpClient;
import app.sdk.core.http.HttpRequest;
import app.sdk.core.http.HttpResponse;
import app.toast.core.ToastLogger;

public class QueryTask implements Runnable {
    public final PushApiClient owner;
    public final String url;
    public final ResultCallback callback;
    public final TokenQuery request;

    public QueryTask(PushApiClient owner, String url, ResultCallback callback, TokenQuery request) {
        this.owner = owner;
        this.url = url;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            HttpRequest.RequestBuilder builder = HttpRequest.newBuilder();
            builder.header("Content-Type", "application/json");
            builder.method("GET");
            builder.url(url);
            HttpRequest httpRequest = builder.build();
            HttpResponse response = HttpClient.execute(httpRequest);

            ApiResponse r = new ApiResponse(response);

            // The body is parsed twice: once inside ApiResponse for the header and again here for
            // the payload.
            if (r.isSuccess()) {
                ToastLogger.debug(PushApiClient.getTag(), "query,response=" + response.getBody());
                JSONObject responseData = new JSONObject(response.getBody());
                PushTokenInfo pushToken = new PushTokenInfo(responseData.getJSONObject("token"));
                // The callback runs on the executor's worker thread, not the main thread.
                callback.onSuccess(pushToken);
            } else {
                PushApiClient.reportEvent(owner, "QUERY", request.getPushType(), request.getToken(), url, request.toString(), null,
                        "Failed to query to push server : " + r.getResultMessage());
                callback.onFailure(new ToastPushException(r));
            }
        } catch (IOException e) {
            PushApiClient.reportEventWithError(owner, "QUERY", request.getPushType(), request.getToken(), url, request.toString(),
                    null, "Failed to query to push server, caused by IOException", e);
            // -1 marks a transport failure in which no usable response arrived.
            callback.onFailure(new ToastPushException(-1, e));
        } catch (JSONException e) {
            PushApiClient.reportEventWithError(owner, "QUERY", request.getPushType(), request.getToken(), url, request.toString(),
                    null, "Failed to query to push server, caused by JSONException", e);
            // -5 marks a successful header whose body has no readable token object; a failed
            // header parse never reaches here, because ApiResponse already turns it into -3.
            callback.onFailure(new ToastPushException(-5, e));
        }
    }
}
