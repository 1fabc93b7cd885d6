/*
 * Supplies the shared pieces for posting push notifications. These include a channel id kept in
 * preferences and created on Android O and later, the small icon, LED color, vibration pattern and
 * sound, and the PendingIntent that fires on tap. A tap goes through PushAnalyticsService with an
 * OPENED event and the real target intent only when the message carries delivery receipt data and
 * an app key and service zone are stored. Otherwise the target activity opens directly.
 * nextRandomId supplies the request codes for these intents.
 */
package app.push.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.pridalio.android.push.analytics.AnalyticsEvent;
import com.pridalio.android.push.analytics.PushAnalyticsService;
import com.pridalio.android.push.message.ToastPushMessage;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

import app.toast.core.ServiceZone;
import app.toast.core.Logger2;
import app.toast.core.ToastLogger;
import e.m.a.i.prefs.PushPreferences;
import push.notification.NotificationPoster;
import push.notification.NotificationPreferences;

/**
 * 알림과 관련된 유틸리티 클래스
 */
public class NotificationUtils {
    public static final String TAG = "a";

    // LED 색상 초록색
    private static final int LED_COLOR = 0xFF00ff00;
    /**
     * Android reads this as alternating off and on durations in milliseconds: no delay, vibrate
     * 100, pause 200, vibrate 200.
     */
    public static final long[] VIBRATION_PATTERN = {
            0, // Start immediately
            100, 200, 200
    };
    public static final Uri DEFAULT_SOUND_URI =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

    /**
     * Clearing the sign bit keeps the id non-negative, so -1 becomes 2147483647. A random request
     * code keeps each notification's PendingIntent distinct, so FLAG_UPDATE_CURRENT does not
     * rewrite the extras of an earlier one.
     */
    public static int nextRandomId() {
        SecureRandom secureRandom = new SecureRandom();
        return secureRandom.nextInt() & Integer.MAX_VALUE;
    }

    /**
     * Synchronized so that two first-time callers cannot each generate and store a different
     * channel id.
     */
    public static synchronized String getChannelId(Context context) {
        NotificationPreferences pref = NotificationPreferences.getInstance(context);
        String channelId = pref.getDefaultChannelId();
        String channelName = pref.getDefaultChannelName();
        // If either stored value is missing, a fresh random id and the app's label replace both.
        if (channelId == null || channelName == null) {
            channelId = UUID.randomUUID().toString();
            channelName = getAppName(context);
            pref.setDefaultChannel(channelId, channelName);
        }

        // Channels exist only from Android O onward; earlier versions just get the stored id back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationPoster poster = NotificationPoster.getInstance(context);
            NotificationChannel notificationChannel = poster.getNotificationChannel(channelId);
            // The channel is created only when the system has none with this id, so it is
            // registered once per id.
            if (notificationChannel == null) {
                //noinspection AndroidLintNewApi
                notificationChannel = new NotificationChannel(channelId, channelName,
                        NotificationManager.IMPORTANCE_HIGH);
                poster.createNotificationChannel(notificationChannel);
            }
        }

        return channelId;
    }

    @SuppressWarnings("deprecation")
    public static int getDefaultIcon(Context context) {
        NotificationPreferences pref = NotificationPreferences.getInstance(context);
        // An icon id set in preferences takes precedence over the manifest icon.
        Integer iconId = pref.getDefaultIconId();
        if (iconId != null) {
            return iconId;
        }

        try {
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo appInfo = packageManager.getApplicationInfo(
                    packageName, PackageManager.GET_META_DATA);
            int icon = appInfo.icon;
            // A zero icon is still returned after the warning.
            if (icon == 0) {
                ToastLogger.warn(TAG, "getDefaultIcon," +
                        "invalid icon(icon must be set in <application> of AndroidManifest.xml)!");
            }
            return icon;
        } catch (Exception e) {
            Logger2.debug(TAG, "getDefaultIcon," +
                    "fail to find icon(icon must be set in <application> of AndroidManifest.xml)!", e);
            // The result is also 0 when the package lookup fails.
            return 0;
        }

    }

    public static int getLedColor() {
        return LED_COLOR;
    }

    public static long[] getVibrationPattern() {
        return VIBRATION_PATTERN;
    }

    public static Intent createLaunchIntent(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        //noinspection ConstantConditions
        Intent packageIntent = new Intent(packageManager.getLaunchIntentForPackage(packageName));
        // These flags bring an existing instance of the launch activity forward and clear the
        // activities above it, instead of stacking a new instance.
        packageIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        return packageIntent;
    }

    public static String getAppName(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        PackageManager packageManager = context.getPackageManager();
        CharSequence label = applicationInfo.loadLabel(packageManager);
        return label.toString();
    }

    public static PendingIntent createContentIntent(
            Context context,
            ToastPushMessage message,
            Intent targetIntent) {

        if (targetIntent == null) {
            // If target intent doesn't exist, create launcher intent
            targetIntent = createLaunchIntent(context);
        }

        AnalyticsEvent openedEvent = createAnalyticsEvent(context, "OPENED", message);

        // With an event, the tap first reaches PushAnalyticsService, carrying the target intent
        // and the event as extras. Without one, no open event is recorded.
        if (openedEvent != null) {
            Intent intent = new Intent(context, PushAnalyticsService.class);
            intent.putExtra("com.pridalio.android.push.analytics.contentIntent", targetIntent);
            intent.putExtra("com.pridalio.android.push.analytics.event", openedEvent);
            return PendingIntent.getService(
                    context,
                    nextRandomId(),
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            return PendingIntent.getActivity(context, nextRandomId(), targetIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    public static Uri getDefaultSoundUri() {
        return DEFAULT_SOUND_URI;
    }

    public static AnalyticsEvent createAnalyticsEvent(
            Context context,
            String eventName,
            ToastPushMessage message) {
        Map<String, String> extras = message.getExtras();
        String receiptData = extras.get("messageDeliveryReceiptData");
        // Without receipt data the message cannot be tied to a delivery, so no event is built.
        if (TextUtils.isEmpty(receiptData)) {
            ToastLogger.warn(TAG, "Can not find receipt data in push message.");
            return null;
        }

        PushPreferences configStore = PushPreferences.getInstance(context);
        String appKey = configStore.getAppKey();
        ServiceZone serviceZone = configStore.getServiceZone();

        // A missing app key or service zone also yields null, and createContentIntent then opens
        // the target directly.
        if (TextUtils.isEmpty(appKey) || serviceZone == null) {
            ToastLogger.warn(TAG, "Toast Push SDK has never been initialized.");
            return null;
        }

        return new AnalyticsEvent(appKey, serviceZone, message.getPushType(), eventName, receiptData);
    }
}
