/*
 * Processes one incoming push message. It sends a RECEIVED analytics event when one can be built,
 * and broadcasts the message to the app's own receivers for the MESSAGE_EVENT action. It always
 * ends by handing the message and the foreground state to PushDispatcher. When no receivers exist
 * and the app is in the background, it posts a notification directly instead.
 */
package toast.push.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.push.notification.NotificationUtils;
import app.toast.core.support.ActivityMonitor;
import com.pridalio.android.push.analytics.AnalyticsEvent;
import com.pridalio.android.push.message.ToastPushMessage;
import push.notification.NotificationPoster;
import sdk.push.core.internal.events.EventSender;
import e.m.a.i.listener.PushDispatcher;

import java.util.ArrayList;
import java.util.List;

public class PushMessageHandler {

    public static void handleMessage(Context context, ToastPushMessage message) {

        AnalyticsEvent receivedEvent =
                NotificationUtils.createAnalyticsEvent(context,
                        "RECEIVED", message);

        if (receivedEvent != null) {
            EventSender.sendEvent(context, receivedEvent);
        }

        ArrayList<Intent> receivers = getMessageReceivers(context);
        // Read once so the notification decision and the dispatcher see the same foreground state.
        boolean isInForeground = ActivityMonitor.isInForeground();

        if (receivers.size() > 0) {

            // Receivers must hold a package-scoped permission, e.g.
            // com.example.app.toast.push.permission.RECEIVE for package com.example.app.
            String permission = String.format("%s.%s", context.getPackageName(),
                    "toast.push.permission.RECEIVE");

            for (Intent intent : receivers) {

                // Uses the same extra key that PushMessageReceiver.onReceive reads the message
                // from.
                intent.putExtra("com.pridalio.android.push.message", message);
                context.sendBroadcast(intent, permission);
            }

        } else {

            // Without receivers, a foreground app gets no posted notification here and only the
            // dispatcher's listeners see the message.
            if (!isInForeground) {
                NotificationPoster.getInstance(context).postNotification(message);
            }

        }

        PushDispatcher.getInstance().dispatchMessage(message, isInForeground);
    }

    public static ArrayList<Intent> getMessageReceivers(Context context) {

        // Limiting the query to this package returns only the app's own receivers.
        Intent intent = new Intent("com.pridalio.android.push.MESSAGE_EVENT");
        intent.setPackage(context.getPackageName());

        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> infos = pm.queryBroadcastReceivers(intent, 0);

        ArrayList<Intent> intents = new ArrayList<>();

        if (infos.size() > 0) {

            for (ResolveInfo info : infos) {

                try {
                    String name = info.activityInfo.name;
                    // Each match becomes an explicit Intent for its class; the queried action is
                    // not copied onto it.
                    intents.add(new Intent(context, Class.forName(name)));
                } catch (ClassNotFoundException e) {
                    // A receiver whose class cannot be loaded is logged and skipped, and the
                    // others are still returned.
                    PushLogger.info("ToastPushMessageHandler", "class not found.", e);
                }
            }
        }
        return intents;
    }

}
