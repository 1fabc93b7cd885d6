/*
 * Posts push messages as system notifications. The NotificationManager is looked up once in the
 * constructor, and every public method first checks it; if it is missing, the method logs a
 * warning and returns (null for the channel lookup). Posting runs down a chain: postNotification
 * picks the channel id, postNotificationToChannel adds the app launch intent, and
 * postNotificationWithIntent picks a random id and starts a PushNotificationSender. The sender
 * later calls showNotification through NotificationCallbackAdapter, which is the only place notify
 * is called.
 */
package push.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.pridalio.android.push.message.ToastPushMessage;

import app.toast.core.ToastLogger;
import app.push.notification.NotificationUtils;

public class NotificationPoster {

    public static final String TAG = "g";
    public static final String UNSUPPORTED_SERVICE_MESSAGE
            = NotificationManager.class.getSimpleName() + " is not a supported system service";

    public NotificationManager notificationManager;
    public Context context;

    public NotificationPoster(Context context) {
        this.context = context;

        // The cast is done only for a non-null result; otherwise the field stays null and every
        // method takes its warning path.
        Object o = context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (o != null) {
            this.notificationManager = (NotificationManager) o;
        }
    }

    /**
     * Builds a new poster on each call; no instance is cached.
     */
    public static NotificationPoster getInstance(Context context) {
        return new NotificationPoster(context);
    }

    public void postNotification(ToastPushMessage message) {
        if (notificationManager == null) {
            ToastLogger.warn(TAG, UNSUPPORTED_SERVICE_MESSAGE);
            return;
        }

        String channelId = NotificationUtils.getChannelId(context);
        postNotificationToChannel(channelId, message);
    }

    public void postNotificationToChannel(String channelId, ToastPushMessage message) {
        if (notificationManager == null) {
            ToastLogger.warn(TAG, UNSUPPORTED_SERVICE_MESSAGE);
            return;
        }

        Intent launchIntent = NotificationUtils.createLaunchIntent(context);
        postNotificationWithIntent(channelId, message, launchIntent);
    }

    /**
     * 지정한 {@link Intent}를 사용하는 메시지 알림을 게시합니다.
     */
    public void postNotificationWithIntent(String channelId, ToastPushMessage message, Intent intent) {
        if (notificationManager == null) {
            ToastLogger.warn(TAG, UNSUPPORTED_SERVICE_MESSAGE);
            return;
        }

        // The same id travels through the sender and comes back in the callback, so the
        // notification is posted under it.
        int id = NotificationUtils.nextRandomId();
        PushNotificationSender sender = new PushNotificationSender(id, channelId, message);
        sender.setIntent(intent);
        // The callback may run on this thread, when no images are needed, or later on the sender's
        // executor thread.
        sender.send(context, new NotificationCallbackAdapter(this));
    }

    /**
     * notification 을 포스팅합니다.
     * */
    public void showNotification(int notificationId, Notification notification) {
        if (notificationManager == null) {
            ToastLogger.warn(TAG, UNSUPPORTED_SERVICE_MESSAGE);
            return;
        }

        // Posting again with an id already in use replaces that notification.
        notificationManager.notify(notificationId, notification);
    }

    /**
     * TargetApi only affects lint; there is no runtime version check here, so callers must stay on
     * Android O or later.
     */
    @TargetApi(Build.VERSION_CODES.O)
    public NotificationChannel getNotificationChannel( String channelId ) {
        if (notificationManager == null) {
            ToastLogger.warn(TAG, UNSUPPORTED_SERVICE_MESSAGE);
            return null;
        }

        return notificationManager.getNotificationChannel(channelId);
    }

    @TargetApi(Build.VERSION_CODES.O)
    public void createNotificationChannel(NotificationChannel channel) {
        if (notificationManager == null) {
            ToastLogger.warn(TAG, UNSUPPORTED_SERVICE_MESSAGE);
            return;
        }

        notificationManager.createNotificationChannel(channel);
    }
}
