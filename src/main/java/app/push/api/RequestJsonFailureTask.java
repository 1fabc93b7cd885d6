/*
 * Delivers code -2 to the callback when PushApiClient.register cannot build a request body;
 * register posts this task to the main thread, so onFailure runs there.
 */
package app.push.api;

import com.pridalio.android.push.ToastPushException;

public class RequestJsonFailureTask implements Runnable {
    public final PushApiClient owner;
    public final ResultCallback callback;

    public RequestJsonFailureTask(PushApiClient owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFailure(new ToastPushException(-2,
                "fail to create request json for registration"));
    }
}
