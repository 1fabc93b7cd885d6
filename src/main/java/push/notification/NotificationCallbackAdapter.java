/*
 * Bridges the sender's completion callback to NotificationPoster, so a built notification is shown
 * under the id the sender reports.
 */
package push.notification;

import android.app.Notification;

public class NotificationCallbackAdapter implements PushNotificationSender.SendCallback {

    public final NotificationPoster poster;

    public NotificationCallbackAdapter(NotificationPoster poster) {
        this.poster = poster;
    }

    @Override
    public void onSent(int notificationId, Notification notification) {
        poster.showNotification(notificationId, notification);
    }
}
