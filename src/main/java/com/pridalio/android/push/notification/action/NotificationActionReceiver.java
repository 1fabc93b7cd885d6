/*
 * Entry point for notification action broadcasts. Each received intent is parsed with
 * NotificationActionIntent.fromIntent. A valid one first reports an OPENED analytics event unless
 * it is a dismissal, then goes to a newly created handler chosen by its ActionType.
 */
package com.pridalio.android.push.notification.action;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pridalio.android.push.analytics.AnalyticsEvent;
import com.pridalio.android.push.listener.PushAction;

import app.toast.core.ToastLogger;
import sdk.push.core.internal.events.EventSender;
import push.notification.action.ActionHandler;
import push.notification.action.DismissActionHandler;
import push.notification.action.OpenAppActionHandler;
import push.notification.action.OpenUrlActionHandler;
import push.notification.action.ReplyActionHandler;
import app.push.notification.NotificationUtils;

/**
 * The BroadcastReceiver subclass that receives user actions for notifications
 * and passes each one to the handler for its action type.
 */
public class NotificationActionReceiver extends BroadcastReceiver {

    public static final String TAG = NotificationActionReceiver.class.getSimpleName();

    /**
     * Invalid intents are logged at debug level and dropped without analytics or handling.
     */
    public final void handleAction(Context context, Intent intent) {

        NotificationActionIntent actionIntent = NotificationActionIntent.fromIntent(intent);
        if (actionIntent == null) {
            ToastLogger.debug(TAG, "Intent for Notification.Action is invalid : " + intent);
            return;
        }

        PushAction.ActionType actionType = actionIntent.getActionType();
        // Dismiss actions are not reported as opened.
        if (actionType != PushAction.ActionType.DISMISS) {
            // The event is sent before the handler runs, and a null event from
            // createAnalyticsEvent is skipped rather than sent.
            AnalyticsEvent event = NotificationUtils.createAnalyticsEvent(context, "OPENED", actionIntent.getMessage());
            if (event != null) {
                EventSender.sendEvent(context, event);
            }
        }

        ActionHandler actionHandler = null;
        // Each of the four current ActionType constants has a case, so the default branch only
        // logs and leaves actionHandler null.
        switch (actionType) {
            case REPLY:
                actionHandler = new ReplyActionHandler();
                break;
            case OPEN_APP:
                actionHandler = new OpenAppActionHandler();
                break;
            case OPEN_URL:
                actionHandler = new OpenUrlActionHandler();
                break;
            case DISMISS:
                actionHandler = new DismissActionHandler();
                break;
            default:
                ToastLogger.warn(TAG, actionType + " is not support action.");
                break;
        }
        if (actionHandler != null) {
            // A fresh handler object is created for every broadcast.
            actionHandler.handleAction(context, actionIntent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // onReceive runs on the main thread, so all parsing, analytics and handling happen there
        // synchronously.
        handleAction(context, intent);
    }
}
