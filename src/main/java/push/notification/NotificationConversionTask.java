package push.notification;

import android.content.Context;

import c.i.a.n;

import app.toast.core.Logger2;
import app.toast.core.BigPictureSource;
import app.toast.core.LargeIconSource;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * 알림으로 발화하기 이전 {@link c.i.a.n.d_2}와 설정 정보들을 실제 알림으로 적적절하게
 * 변환하는 작업을 수행합니다.
 */
public class NotificationConversionTask implements Runnable {

    /**
     * Carries the id and tag used once the builder is ready.
     */
    public final PushNotificationSender sender;
    public final Context context;
    public final LargeIconSource largeIconSource;
    public final BigPictureSource bigPictureSource;
    public final n.d_2 builder;
    public final PushNotificationSender.SendCallback callback;

    public NotificationConversionTask(PushNotificationSender sender,
                               Context context,
                               LargeIconSource largeIconSource,
                               BigPictureSource bigPictureSource,
                               n.d_2 builder,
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
        Future<n.d_2> future = PushNotificationSender.buildAsync(
                sender, context, largeIconSource, bigPictureSource, builder);

        try {
            // Blocks until both images have loaded or failed.
            n.d_2 builder = future.get();
            callback.onSent(PushNotificationSender.getNotificationId(sender), builder.a());
        } catch (InterruptedException e) {
            Logger2.error(PushNotificationSender.getTag(),
                    "fail to convert notification",
                    e);

        } catch (ExecutionException e) {
            Logger2.error(PushNotificationSender.getTag(),
                    "fail to convert notification",
                    e);
        }
    }
}
