/*
 * Base broadcast receiver for apps. It reads the message sent by PushMessageHandler and wraps it
 * in a MessageEntry with the current notification channel id. It then passes the entry to the
 * subclass's onMessage. Subclasses can call showNotification to post the entry with an Intent of
 * their choosing.
 */
package toast.push.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.push.notification.NotificationUtils;
import app.toast.core.support.ActivityMonitor;
import com.pridalio.android.push.message.ToastPushMessage;
import push.notification.NotificationPoster;
import e.m.a.i.message.MessageEntry;

/**
 * Handle the push notification receiving from this class.
 *
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    public final boolean isInForeground() {
        return ActivityMonitor.isInForeground();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Yields null if the broadcast lacks this extra; the null is still wrapped and passed to
        // onMessage.
        ToastPushMessage message = intent.getParcelableExtra("com.pridalio.android.push.message");

        // Each entry carries the channel id read at receive time, and showNotification posts under
        // that channel id.
        String channelId = NotificationUtils.getChannelId(context);

        MessageEntry messageEntry = new MessageEntry(channelId, message);
        onMessage(context, messageEntry);
    }

    public abstract void onMessage(Context context, MessageEntry messageEntry);

    public final void showNotification(Context context, MessageEntry entry, Intent pendingIntent) {
        NotificationPoster.getInstance(context).postNotificationWithIntent(entry.getChannelId(), entry.getMessage(), pendingIntent);
    }

}
