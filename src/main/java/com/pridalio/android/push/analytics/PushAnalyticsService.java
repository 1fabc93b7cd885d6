/*
 * An IntentService that handles each intent on its worker thread. It reports an AnalyticsEvent
 * found in the extras through EventSender, then launches the Intent stored as the content intent.
 * Either extra may be absent, and each step runs only when its extra has the expected type.
 */
package com.pridalio.android.push.analytics;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import sdk.push.core.internal.events.EventSender;
import toast.push.core.PushLogger;

public class PushAnalyticsService extends IntentService
{

    public static final String TAG = "PushAnalyticsService";

    public PushAnalyticsService()
    {
        super(PushAnalyticsService.class.getSimpleName());
    }

    @Override
    public void onHandleIntent(Intent intent)
    {
        // Without an intent or extras there is nothing to read, so the call only logs and returns.
        if (intent == null || intent.getExtras() == null)
        {
            PushLogger.info(TAG, "failed to send analytics event: intent or bundle is null");
            return;
        }

        // 이벤트 로깅
        Bundle extras = intent.getExtras();
        Parcelable parcelable = extras.getParcelable("com.pridalio.android.push.analytics.event");
        if (parcelable instanceof AnalyticsEvent)
        {
            AnalyticsEvent event = (AnalyticsEvent) parcelable;
            EventSender.sendEvent(this, event);
        }

        // 메시지 클릭 시 정의 된 동작 실행
        parcelable = extras.getParcelable("com.pridalio.android.push.analytics.contentIntent");
        if (parcelable instanceof Intent)
        {
            Intent contentIntent = (Intent)  parcelable;
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
            // extras with those of contentIntent before it is sent.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            try
            {
                pendingIntent.send();
            }
            catch (PendingIntent.CanceledException e)
            {
                PushLogger.error(TAG, "fail to send pending intent for opening a notification", e);
            }
        }
    }

}
