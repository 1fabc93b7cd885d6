/*
 * Posts a registration body to the push server on PushApiClient's executor and reports the outcome
 * to the callback on that same worker thread. The success value is the token taken from the
 * PushRequest, not anything read from the response. Each failure is logged to analytics before
 * onFailure is called.
 */
package app.push.api;

import com.pridalio.android.push.ToastPushException;

import java.io.IOException;

import org.json.JSONObject;

import app.sdk.core.http.HttpClient;
import app.sdk.core.http.HttpRequest;
import app.sdk.core.http.HttpResponse;
import app.toast.core.ToastLogger;

public class RegisterTask implements Runnable {
    public final PushApiClient owner;
    public final String url;
    public final JSONObject body;
    public final ResultCallback callback;
    public final PushRequest request;

    public RegisterTask(PushApiClient owner, String url, JSONObject body,
                        ResultCallback callback, PushRequest request) {
        this.owner = owner;
        this.url = url;
        this.body = body;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            HttpRequest.RequestBuilder builder = HttpRequest.newBuilder();
            builder.header("Content-Type", "application/json");
            builder.method("POST");
            builder.url(url);
            // PushRequest.toJson built this body before the task was queued, so here it is only
            // serialized.
            builder.body(body.toString());
            HttpRequest httpRequest = builder.build();
            HttpResponse response = HttpClient.execute(httpRequest);

            // No JSONException handler is needed, since ApiResponse turns an unreadable body into
            // code -3 instead of throwing.
            ApiResponse r = new ApiResponse(response);

            if (r.isSuccess()) {
                ToastLogger.debug(PushApiClient.getTag(), "register,response=" + response.getBody());
                callback.onSuccess(request.getToken());
            } else {
                PushApiClient.reportEvent(owner, "REGISTER", request.getPushType(), request.getToken(), url, request.toString(),
                        null, "Failed to register with push server : " + r.getResultMessage());
                callback.onFailure(new ToastPushException(r));
            }
        } catch (IOException e) {
            PushApiClient.reportEventWithError(owner, "REGISTER", request.getPushType(), request.getToken(), url, request.toString(),
                    null, "Failed to register with push server, caused by IOException", e);
            // -1 marks a transport failure, the same code QueryTask uses for this case.
            callback.onFailure(new ToastPushException(-1, e));
        }
    }
}
