/*
 * Push provider for FCM. Construction initializes EventSender and records SDK usage under
 * "push-fcm". requestToken fetches the Firebase instance ID asynchronously and hands completion to
 * a TokenCallback bound to this provider and the caller's RequestCallback.
 */
package com.pridalio.android.push.fcm;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

import sdk.push.core.SdkInfo.SdkAuditor;
import toast.push.core.PushProvider;
import toast.push.core.RequestCallback;
import sdk.push.core.internal.events.EventSender;
import sdk.push.core.internal.messaging.TokenCallback;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebasePushService extends PushProvider {
    public static final String TAG = FirebasePushService.class.getSimpleName();

    /**
     * Shared by all instances, so token completions run one at a time on a single background
     * thread rather than on the main thread.
     */
    public final static Executor executor = Executors.newSingleThreadExecutor();

    public FirebasePushService(Context context) {
        super(context);

        EventSender.initialize(context);
        SdkAuditor.logUsageIfNeeded(context, "push-fcm");
    }

    @Override
    public void requestToken(Context context, RequestCallback measureController) {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(
                executor,
                new TokenCallback(this, measureController)
        );
    }

    @Override
    public String getPushType() {
        return "FCM";
    }

    public static String getTag(){
        return TAG;
    }
}
