/*
 * Base handling for a notification button tap: it cancels the notification named by the intent,
 * then dispatches a PushAction carrying the intent's action type, notification id, channel and
 * message through PushDispatcher. Subclasses call this and then add their own behaviour.
 */
package push.notification.action;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.pridalio.android.push.listener.PushAction;
import com.pridalio.android.push.notification.action.NotificationActionIntent;

import e.m.a.i.listener.PushDispatcher;

public class ActionHandler {
    public void handleAction(Context context, NotificationActionIntent intent) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        manager.cancel(intent.getNotificationId());

        PushAction.Builder builder = PushAction.builder(intent.getActionType());
        builder.setNotificationId(intent.getNotificationId());
        builder.setNotificationChannel(intent.getNotificationChannel());
        builder.setMessage(intent.getMessage());

        PushDispatcher.getInstance().dispatchAction(builder.build());
    }
}
