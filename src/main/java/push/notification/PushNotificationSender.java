package push.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import c.i.a.n;
import c.i.a.q;

import com.pridalio.android.push.message.ButtonInfo;
import com.pridalio.android.push.message.ToastPushMessage;

import app.toast.core.NamedExecutorFactory;
import app.toast.core.BigPictureSource;
import app.toast.core.LargeIconSource;
import app.toast.core.NotificationContent;
import app.toast.core.NotificationTag;
import push.notification.action.ButtonActionBuilder;
import app.push.notification.NotificationUtils;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class PushNotificationSender {

    /**
     * Receives the finished notification with the id to post it under.
     */
    public interface SendCallback {
        void onSent(int notificationId, Notification notification);
    }

    /**
     * Shared by conversion and build tasks; a conversion task blocks on a build task queued here.
     */
    public static final ExecutorService EXECUTOR =
            new NamedExecutorFactory("push-nc").create();

    public final int notificationId;
    public final String channelId;
    public final ToastPushMessage message;
    public Intent intent;

    public PushNotificationSender(int notificationId, String channelId, ToastPushMessage message) {
        this.notificationId = notificationId;
        this.channelId = channelId;
        this.message = message;
    }

    public static int getNotificationId(PushNotificationSender sender) {
        return sender.notificationId;
    }

    public static Future<n.d_2> buildAsync(
            PushNotificationSender sender,
            Context context,
            LargeIconSource largeIconSource,
            BigPictureSource bigPictureSource,
            n.d_2 builder) {

        return sender.submitBuildTask(context, largeIconSource, bigPictureSource, builder);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * 메시지가 눌렸을 때 전송할 Intent를 지정합니다.
     * @param intent 메시지 클릭 정보를 전달할 intent
     */
    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    /**
     * Posts at once when there is nothing to load; otherwise image loading is handed to EXECUTOR
     * and the callback runs on that thread.
     */
    public void send(Context context, SendCallback callback) {
        n.d_2 builder = createBuilder(context, message);

        NotificationContent richMessage = message.g();
        // Messages without rich content get only the base builder.
        if (richMessage == null) {
            callback.onSent(notificationId, builder.a());
            return;
        }

        NotificationTag tag = richMessage.getTag();
        // The group summary is posted immediately, before the member notification itself.
        if (tag != null) {
            showGroupedNotification(context, tag, builder);
        }

        List<ButtonInfo> buttons = richMessage.getButtons();
        if (buttons != null) {
            addButtons(context, buttons, builder);
        }

        // Replaces the default sound set in createBuilder only if a raw resource of that name
        // exists.
        String soundName = (String) message.b().get("sound");
        if (soundName != null) {
            addSound(context, soundName, builder);
        }

        LargeIconSource largeIconSource = richMessage.getLargeIconSource();
        BigPictureSource bigPictureSource = richMessage.getBigPictureSource();

        // Without images there is no need to go off the calling thread.
        if (largeIconSource == null && bigPictureSource == null) {
            callback.onSent(notificationId, builder.a());
            return;
        }

        Runnable convert = new NotificationConversionTask(
                this, context, largeIconSource, bigPictureSource, builder, callback);

        EXECUTOR.execute(convert);
    }

    public static final String TAG = "d";

    /**
     * Shared by the message and its group summary, so both use the same defaults and content
     * intent.
     */
    public final n.d_2 createBuilder(Context context, ToastPushMessage message) {
        n.d_2 builder = new n.d_2(context, channelId);
        builder.c(message.h());
        builder.b(message.a());
        builder.a(NotificationUtils.createContentIntent(context, message, intent));
        builder.a(true);
        builder.d(NotificationUtils.getDefaultIcon(context));
        builder.a(System.currentTimeMillis());
        // Set before the default colour so preferences can override it.
        builder.b(4);

        // sound
        Uri defaultSoundUri = NotificationUtils.getDefaultSoundUri();
        builder.a(defaultSoundUri);

        // vibration pattern
        long[] vibration = NotificationUtils.getVibrationPattern();
        builder.a(vibration);

        // led
        int ledColor = NotificationUtils.getLedColor();
        // The LED is on for 300 ms and off for 1000 ms.
        builder.a(ledColor, 300, 1000);

        // color
        NotificationPreferences pref = NotificationPreferences.getInstance(context);
        Integer color = pref.getDefaultColor();
        // With no stored colour the builder keeps its own default.
        if (color != null) {
            builder.b(true);
            builder.a(color);
        }

        return builder;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public final void showGroupedNotification(
            Context context, NotificationTag messageGroupInfo, n.d_2 builder) {
        // Grouping is skipped before Android N; the message then posts ungrouped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }

        String groupKey = messageGroupInfo.getTag();
        String groupTitle = messageGroupInfo.getTitle();

        // Masking keeps the id non-negative, so each group key maps to one fixed summary id and
        // later messages replace that summary.
        int id = groupKey.hashCode() & 0xFFFFFFF;
        String appName = NotificationUtils.getAppName(context);

        n.e_2 inboxStyle = new n.e_2();
        inboxStyle.a(appName);
        inboxStyle.b(groupTitle);

        n.d_2 summaryBuilder = createBuilder(context, message);
        summaryBuilder.a(channelId);
        summaryBuilder.c(appName);
        summaryBuilder.b((CharSequence) groupTitle);
        // The summary opens nothing when tapped.
        summaryBuilder.a((PendingIntent) null);
        summaryBuilder.a(inboxStyle);
        summaryBuilder.c(true);
        summaryBuilder.b(groupKey);

        // Posted through the compat manager directly, not through the callback.
        q.a(context).a(id, summaryBuilder.a());

        builder.b(groupKey);
    }

    public final void addButtons(Context context,
                            List<ButtonInfo> buttons,
                            n.d_2 builder) {

        // An empty list adds no actions.
        if (buttons.size() > 0) {
            Collection<n.a_2> actions = new ButtonActionBuilder(buttons)
                    .buildActionIntents(context, notificationId, channelId, message);

            for (n.a_2 action : actions) {
                builder.a(action);
            }
        }
    }

    public final void addSound(Context context,
                          String soundName,
                          n.d_2 builder) {

        int resId = context.getResources().getIdentifier(
                soundName, "raw", context.getPackageName());
        // getIdentifier returns 0 when no raw resource by that name exists; the sound is then left
        // unchanged.
        if (resId != 0) {
            Uri resUri = new Uri.Builder()
                    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                    .authority(context.getPackageName())
                    .appendPath(String.valueOf(resId))
                    .build();
            builder.a(resUri);
        }
    }

    public final Future<n.d_2> submitBuildTask(
            Context context,
            LargeIconSource largeIconSource,
            BigPictureSource bigPictureSource,
            n.d_2 builder) {

        return EXECUTOR.submit(new NotificationBuildTask(
                this, largeIconSource, context, bigPictureSource, builder));
    }
}
