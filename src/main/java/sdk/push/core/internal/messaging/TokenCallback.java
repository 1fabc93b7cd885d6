/*
 * Adapts a Firebase instance-id task to the SDK's RequestCallback. It reports the token on
 * success, or a failure result with a null token otherwise.
 */
package sdk.push.core.internal.messaging;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import toast.push.core.PushProvider;
import toast.push.core.PushResult;
import toast.push.core.RequestCallback;

/**
 * Hands the messaging service's token, or the reason there is none, to the provider's callback.
 */
public class TokenCallback implements OnCompleteListener<InstanceIdResult> {

    public final PushProvider provider;
    public final RequestCallback callback;

    public TokenCallback(PushProvider provider, RequestCallback callback) {
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        // A successful task with no result counts as a failure, so the callback never receives a
        // success with a null token.
        if (task.isSuccessful() && task.getResult() != null) {
            callback.onResult(PushResult.success(), task.getResult().getToken());
        } else {
            Exception e = task.getException();
            // getException can be null here, for example for a successful task without a result;
            // the message then ends in "no result".
            callback.onResult(new PushResult(101, provider.getPushType() + " token is not issued : "
                    + (e != null ? e.getMessage() : "no result"), e), null);
        }
    }
}
