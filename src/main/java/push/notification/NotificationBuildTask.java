/*
 * Runs on PushNotificationSender's executor to prepare the images for one notification. It loads
 * the large icon and the big picture through ImageRequest and scales the picture for notification
 * use. It then chooses a BigPictureStyle and a large icon for the builder according to which
 * images arrived. The builder passed in is changed in place and returned, so the caller gets back
 * the same object it handed over; call simply runs buildNotification.
 */
package push.notification;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import e.m.a.i.message.MediaInfo;
import e.m.a.i.message.BitmapScaler;
import e.m.a.i.message.LargeIconInfo;
import app.push.notification.ImageRequest;

import java.util.concurrent.Callable;

public class NotificationBuildTask implements Callable<NotificationCompat.Builder> {

    public final PushNotificationSender sender;
    public final LargeIconInfo largeIconSource;
    public final Context context;
    public final MediaInfo bigPictureSource;
    public final NotificationCompat.Builder builder;

    public NotificationBuildTask(PushNotificationSender sender,
                          LargeIconInfo largeIconSource,
                          Context context,
                          MediaInfo bigPictureSource,
                          NotificationCompat.Builder builder) {
        this.sender = sender;
        this.largeIconSource = largeIconSource;
        this.context = context;
        this.bigPictureSource = bigPictureSource;
        this.builder = builder;
    }

    /**
     * Four outcomes. If both images load, the style gets both and the builder's own large icon is
     * left alone. If only the icon loads, the style gets no picture and the builder gets the
     * scaled icon. If only the picture loads, it becomes both the large icon and the style
     * picture. If neither loads, the builder stays as createBuilder left it.
     */
    public NotificationCompat.Builder buildNotification() throws Exception {
        Bitmap largeIcon = null;
        if (largeIconSource != null) {
            ImageRequest request = new ImageRequest(
                    new ImageRequest.ImageSource(largeIconSource.getSourceType(), largeIconSource.getSource()));

            // A null result just means there is no icon; every later branch tests for it.
            largeIcon = request.load(context).get();
        }

        Bitmap bigPicture = null;
        if (bigPictureSource != null) {
            ImageRequest request = new ImageRequest(
                    new ImageRequest.ImageSource(bigPictureSource.getSourceType(), bigPictureSource.getSource()));

            bigPicture = request.load(context).get();
            // Scaling runs only on a bitmap that actually loaded, so the scaler is never handed
            // null.
            if (bigPicture != null) {
                bigPicture = BitmapScaler.scaleForNotification(context, bigPicture);
            }
        }

        // This style is applied only when a large icon actually loaded; a failed load leaves the
        // builder without this style.
        if (largeIconSource != null && largeIcon != null) {
            final NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
            style.bigLargeIcon(largeIcon);

            if (bigPictureSource != null && bigPicture != null) {
                style.bigPicture(bigPicture);

            } else {
                // Clears the style's big picture so the expanded view does not repeat it, and
                // sets the prepared icon on the builder instead.
                style.bigPicture((Bitmap) null);

                largeIcon = BitmapScaler.scaleForNotification(context, largeIcon);
                builder.setLargeIcon(largeIcon);
            }

            builder.setStyle(style);
        }

        // Applied only when no large icon loaded; the big picture then is the large icon as well.
        if (largeIcon == null && bigPictureSource != null && bigPicture != null) {
            builder.setLargeIcon(bigPicture);
            builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bigPicture));
        }

        return builder;
    }

    @Override
    public NotificationCompat.Builder call() throws Exception {
        return buildNotification();
    }
}
