/*
 * Posts analytics events to the push server from one background thread. sendEvent lazily creates
 * the shared executor and queues a task. post builds the URL from the event's zone and app key,
 * then sends the event's JSON. Failures are only logged.
 */
package sdk.push.core.internal.events;

import android.content.Context;

import com.pridalio.android.push.analytics.AnalyticsEvent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.push.api.ApiResponse;
import app.push.api.PushUrls;
import app.sdk.core.http.HttpClient;
import app.sdk.core.http.HttpRequest;
import app.toast.core.ToastLogger;
import app.toast.core.NamedExecutorFactory;

/**
 * Sends message events (RECEIVED, OPENED) to the push server, one at a time in the order given:
 * POST .../push/v2.3/appkeys/{appKey}/events with the event's JSON.
 */
public class EventSender {

    public static final String TAG = "EventSender";

    public static ExecutorService executor;

    public static synchronized void initialize(Context context) {
        // This check runs under the class lock, so concurrent first calls create one executor and
        // later calls reuse it.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(new NamedExecutorFactory("push-event"));
        }
    }

    public static void sendEvent(Context context, AnalyticsEvent event) {
        initialize(context);
        // With one worker thread, tasks run in submission order, and sendEvent returns before the
        // request is made.
        executor.execute(() -> post(event));
    }

    public static void post(AnalyticsEvent event) {
        // For app key k the path ends in /push/v2.3/appkeys/k/events, after whatever base
        // buildBaseUri returns for the zone.
        String url = PushUrls.buildBaseUri(event.getServiceZone())
                .appendPath("push").appendPath("v2.3").appendPath("appkeys")
                .appendPath(event.getAppKey()).appendPath("events")
                .build().toString();
        try {
            HttpRequest request = HttpRequest.newBuilder()
                    .header("Content-Type", "application/json")
                    .method("POST")
                    .url(url)
                    .body(event.toJson())
                    .build();
            ApiResponse response = new ApiResponse(HttpClient.execute(request));
            if (!response.isSuccess()) {
                ToastLogger.warn(TAG, "fail to send " + event + " : " + response.getResultMessage());
            }
        } catch (Exception e) {
            ToastLogger.error(TAG, "fail to send " + event, e);
        }
    }
}
