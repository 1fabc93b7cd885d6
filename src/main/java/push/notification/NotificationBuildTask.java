package push.notification;

import android.content.Context;
import android.graphics.Bitmap;

import c.i.a.n;

import app.toast.core.BigPictureSource;
import app.toast.core.ImageUtils;
import app.toast.core.LargeIconSource;
import app.push.notification.ImageRequest;

import java.util.concurrent.Callable;

/**
 * Fetches the large icon and big picture, then applies them to the builder; runs on
 * PushNotificationSender.EXECUTOR.
 */
public class NotificationBuildTask implements Callable<n.d_2> {

    public final PushNotificationSender sender;
    public final LargeIconSource largeIconSource;
    public final Context context;
    public final BigPictureSource bigPictureSource;
    public final n.d_2 builder;

    public NotificationBuildTask(PushNotificationSender sender,
                          LargeIconSource largeIconSource,
                          Context context,
                          BigPictureSource bigPictureSource,
                          n.d_2 builder) {
        this.sender = sender;
        this.largeIconSource = largeIconSource;
        this.context = context;
        this.bigPictureSource = bigPictureSource;
        this.builder = builder;
    }

    /**
     * Each image load blocks; an exception from either load reaches the caller through the Future.
     */
    public n.d_2 buildNotification() throws Exception {
        Bitmap largeIcon = null;
        if (largeIconSource != null) {
            ImageRequest request = new ImageRequest(
                    new ImageRequest.ImageSource(largeIconSource.getType(), largeIconSource.getUrl()));

            largeIcon = request.load(context).get();
        }

        Bitmap bigPicture = null;
        if (bigPictureSource != null) {
            ImageRequest request = new ImageRequest(
                    new ImageRequest.ImageSource(bigPictureSource.getType(), bigPictureSource.getUrl()));

            bigPicture = request.load(context).get();
            if (bigPicture != null) {
                bigPicture = ImageUtils.prepareBitmap(context, bigPicture);
            }
        }

        // The style is applied only when a large icon actually loaded; a failed load leaves the
        // builder without a style.
        if (largeIconSource != null && largeIcon != null) {
            final n.b_2 style = new n.b_2();
            style.b(largeIcon);

            // When both images loaded, the big picture goes into the style and the large icon is
            // shown only in the style.
            if (bigPictureSource != null && bigPicture != null) {
                style.a(bigPicture);

            } else if (largeIconSource.shouldSetLargeIcon()) {
                // Clears the style's big large icon so the expanded view does not repeat it, and
                // sets the prepared icon on the builder instead.
                style.a((Bitmap) null);

                largeIcon = ImageUtils.prepareBitmap(context, largeIcon);
                builder.b(largeIcon);
            }

            builder.a(style);
        }

        // Applied even when no large icon loaded.
        if (bigPictureSource != null && bigPicture != null) {
            builder.b(bigPicture);
        }

        return builder;
    }

    @Override
    public n.d_2 call() throws Exception {
        return buildNotification();
    }
}
