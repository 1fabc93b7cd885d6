/*
 * Runs on the sender's executor and turns a prepared builder into a finished notification. It
 * submits a NotificationBuildTask through PushNotificationSender.buildAsync, waits for the image
 * work, builds the Notification and hands it to the callback with the sender's id. On interruption
 * or a failed build task the error is only logged, so the callback is never called and no
 * notification appears.
 */
package push.notification;

import android.content.Context;

import androidx.core.app.NotificationCompat;

import app.toast.core.ToastLogger;
import e.m.a.i.message.MediaInfo;
import e.m.a.i.message.LargeIconInfo;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * 알림으로 발화하기 이전 {@link NotificationCompat.Builder}와 설정 정보들을 실제 알림으로 적적절하게
 * 변환하는 작업을 수행합니다.
 */
public class NotificationConversionTask implements Runnable {

    public final PushNotificationSender sender;
    public final Context context;
    public final LargeIconInfo largeIconSource;
    public final MediaInfo bigPictureSource;
    public final NotificationCompat.Builder builder;
    public final PushNotificationSender.SendCallback callback;

    public NotificationConversionTask(PushNotificationSender sender,
                               Context context,
                               LargeIconInfo largeIconSource,
                               MediaInfo bigPictureSource,
                               NotificationCompat.Builder builder,
                               PushNotificationSender.SendCallback callback) {
        this.sender = sender;
        this.context = context;
        this.largeIconSource = largeIconSource;
        this.bigPictureSource = bigPictureSource;
        this.builder = builder;
        this.callback = callback;
    }

    @Override
    public void run() {
        Future<NotificationCompat.Builder> future = PushNotificationSender.buildAsync(
                sender, context, largeIconSource, bigPictureSource, builder);

        try {
            // get() waits until the image loading finishes. The returned builder is the same
            // object the task was given, now carrying the style and icons.
            NotificationCompat.Builder builder = future.get();
            callback.onSent(PushNotificationSender.getNotificationId(sender), builder.build());
        } catch (InterruptedException e) {
            // Both catch blocks log the same message; nothing is retried and the callback is
            // skipped.
            ToastLogger.error(PushNotificationSender.getTag(),
                    "fail to convert notification",
                    e);

        } catch (ExecutionException e) {
            ToastLogger.error(PushNotificationSender.getTag(),
                    "fail to convert notification",
                    e);
        }
    }
}
