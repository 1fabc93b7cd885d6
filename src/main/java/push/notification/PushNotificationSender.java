/*
 * Builds the notification for one message and delivers it through SendCallback. send starts from
 * createBuilder, then applies a rich payload's group, buttons and custom sound. If the payload
 * names a large icon or media, the rest of the work moves to NotificationConversionTask on the
 * shared EXECUTOR. Otherwise the callback runs at once on the caller's thread. setIntent must come
 * before send, because createBuilder reads intent when it builds the content intent. The static
 * helpers buildAsync, getNotificationId and getTag give NotificationConversionTask access to this
 * sender.
 */
package push.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.pridalio.android.push.message.ButtonInfo;
import com.pridalio.android.push.message.ToastPushMessage;

import app.toast.core.NamedExecutorFactory;
import e.m.a.i.message.MediaInfo;
import e.m.a.i.message.LargeIconInfo;
import e.m.a.i.message.NotificationPayload;
import e.m.a.i.message.GroupInfo;
import push.notification.action.ButtonActionBuilder;
import app.push.notification.NotificationUtils;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class PushNotificationSender {

    /**
     * Called with the id and the finished notification once a send completes. It is not called if
     * the asynchronous conversion fails.
     */
    public interface SendCallback {
        void onSent(int notificationId, Notification notification);
    }

    /**
     * One executor is shared by every sender; it runs conversion tasks as well as the build tasks
     * they submit.
     */
    public static final ExecutorService EXECUTOR =
            new NamedExecutorFactory("push-nc").create();

    public final int notificationId;
    public final String channelId;
    public final ToastPushMessage message;
    /**
     * Null unless setIntent was called, in which case it is passed on to the content intent.
     */
    public Intent intent;

    public PushNotificationSender(int notificationId, String channelId, ToastPushMessage message) {
        this.notificationId = notificationId;
        this.channelId = channelId;
        this.message = message;
    }

    public static int getNotificationId(PushNotificationSender sender) {
        return sender.notificationId;
    }

    /**
     * Static bridge used by NotificationConversionTask; it delegates to submitBuildTask on the
     * given sender.
     */
    public static Future<NotificationCompat.Builder> buildAsync(
            PushNotificationSender sender,
            Context context,
            LargeIconInfo largeIconSource,
            MediaInfo bigPictureSource,
            NotificationCompat.Builder builder) {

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

    public void send(Context context, SendCallback callback) {
        NotificationCompat.Builder builder = createBuilder(context, message);

        NotificationPayload richMessage = message.getRichMessage();
        // A message without a rich payload gets a plain notification right away, with no group,
        // buttons, custom sound or images.
        if (richMessage == null) {
            callback.onSent(notificationId, builder.build());
            return;
        }

        GroupInfo tag = richMessage.getGroup();
        if (tag != null) {
            // The group summary is posted here, before the child notification is delivered, and
            // the child is joined to the same group key.
            showGroupedNotification(context, tag, builder);
        }

        List<ButtonInfo> buttons = richMessage.getButtons();
        if (buttons != null) {
            addButtons(context, buttons, builder);
        }

        // Only messages with a rich payload reach this lookup, so a "sound" extra on a plain
        // message is ignored.
        String soundName = message.getExtras().get("sound");
        if (soundName != null) {
            addSound(context, soundName, builder);
        }

        LargeIconInfo largeIconSource = richMessage.getLargeIcon();
        MediaInfo bigPictureSource = richMessage.getMedia();

        // With neither image to load, delivery stays synchronous on the caller's thread.
        if (largeIconSource == null && bigPictureSource == null) {
            callback.onSent(notificationId, builder.build());
            return;
        }

        Runnable convert = new NotificationConversionTask(
                this, context, largeIconSource, bigPictureSource, builder, callback);

        // execute returns at once; the callback fires later from the executor thread.
        EXECUTOR.execute(convert);
    }

    public static final String TAG = "d";

    /**
     * Sets title, body, tap intent, auto-cancel, small icon, timestamp, light defaults, default
     * sound, vibration, LED and an optional color. addSound may later replace the sound, and
     * showGroupedNotification reuses this method for the summary.
     */
    public final NotificationCompat.Builder createBuilder(Context context, ToastPushMessage message) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setContentTitle(message.getTitle());
        builder.setContentText(message.getBody());
        builder.setContentIntent(NotificationUtils.createContentIntent(context, message, intent));
        builder.setAutoCancel(true);
        builder.setSmallIcon(NotificationUtils.getDefaultIcon(context));
        builder.setWhen(System.currentTimeMillis());
        builder.setDefaults(NotificationCompat.DEFAULT_LIGHTS);

        // sound
        Uri defaultSoundUri = NotificationUtils.getDefaultSoundUri();
        builder.setSound(defaultSoundUri);

        // vibration pattern
        long[] vibration = NotificationUtils.getVibrationPattern();
        builder.setVibrate(vibration);

        // led
        int ledColor = NotificationUtils.getLedColor();
        // The LED is on for 300 ms and off for 1000 ms.
        builder.setLights(ledColor, 300, 1000);

        // color
        NotificationPreferences pref = NotificationPreferences.getInstance(context);
        Integer color = pref.getDefaultColor();
        // The preferences return null when no color is stored; only then is colorizing skipped.
        if (color != null) {
            builder.setColorized(true);
            builder.setColor(color);
        }

        return builder;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public final void showGroupedNotification(
            Context context, GroupInfo messageGroupInfo, NotificationCompat.Builder builder) {
        // Below Android N neither the summary nor the group key is applied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }

        String groupKey = messageGroupInfo.getKey();
        String groupTitle = messageGroupInfo.getDescription();

        // Masking with 0xFFFFFFF keeps the low 28 bits, so the id lies between 0 and 268435455.
        // For example, a key hashing to -1 gives 268435455. Equal keys give equal ids, so a newer
        // summary for the same group replaces the older one.
        int id = groupKey.hashCode() & 0xFFFFFFF;
        String appName = NotificationUtils.getAppName(context);

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.setBigContentTitle(appName);
        inboxStyle.setSummaryText(groupTitle);

        // The summary starts from the same message, then gets the app name as title, the group
        // description as text, no tap intent, and an inbox style.
        NotificationCompat.Builder summaryBuilder = createBuilder(context, message);
        summaryBuilder.setChannelId(channelId);
        summaryBuilder.setContentTitle(appName);
        summaryBuilder.setContentText(groupTitle);
        summaryBuilder.setContentIntent(null);
        summaryBuilder.setStyle(inboxStyle);
        summaryBuilder.setGroupSummary(true);
        summaryBuilder.setGroup(groupKey);

        // The summary is posted directly through NotificationManagerCompat, not through the
        // SendCallback.
        NotificationManagerCompat.from(context).notify(id, summaryBuilder.build());

        builder.setGroup(groupKey);
    }

    public final void addButtons(Context context,
                            List<ButtonInfo> buttons,
                            NotificationCompat.Builder builder) {

        // An empty list adds no actions; the actions keep the buttons' order.
        if (buttons.size() > 0) {
            Collection<NotificationCompat.Action> actions = new ButtonActionBuilder(buttons)
                    .buildActionIntents(context, notificationId, channelId, message);

            for (NotificationCompat.Action action : actions) {
                builder.addAction(action);
            }
        }
    }

    public final void addSound(Context context,
                          String soundName,
                          NotificationCompat.Builder builder) {

        int resId = context.getResources().getIdentifier(
                soundName, "raw", context.getPackageName());
        if (resId != 0) {
            Uri resUri = new Uri.Builder()
                    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                    .authority(context.getPackageName())
                    .appendPath(String.valueOf(resId))
                    .build();
            builder.setSound(resUri);
        }
    }

    /**
     * Submits the image work to the shared EXECUTOR and returns its future to the caller waiting
     * on it.
     */
    public final Future<NotificationCompat.Builder> submitBuildTask(
            Context context,
            LargeIconInfo largeIconSource,
            MediaInfo bigPictureSource,
            NotificationCompat.Builder builder) {

        return EXECUTOR.submit(new NotificationBuildTask(
                this, largeIconSource, context, bigPictureSource, builder));
    }
}
