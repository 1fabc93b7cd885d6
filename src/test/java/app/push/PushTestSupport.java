/*
 * Lets push tests run the app's FirebaseMessageReceiver without a device or network.
 * giveMessagingToken seeds Firebase's on-disk stores and then restarts Firebase's statics on the
 * test's context. receiveMessage hands a fixed rich message straight to a freshly set-up receiver
 * service, and setInForeground decides what ActivityManager reports about the app's process. await
 * lets main-looper work posted by other threads run. giveMessagingToken should come before code
 * that asks Firebase for a token, since it replaces the FirebaseApp that code would use.
 */
package app.push;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.os.Process;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.local.PersistedInstallationEntry;
import com.google.firebase.messaging.RemoteMessage;
import com.pridalio.android.push.fcm.FirebaseMessageReceiver;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/**
 * What push tests share: a messaging token issued to the device (put where Firebase keeps the
 * token it got from Play services, which the test device lacks) and waiting for background work.
 */
public class PushTestSupport {

    public static void giveMessagingToken(Context context, String token) throws Exception {
        // The preference key written below embeds the sender id taken from the app's resources, so
        // the seeded token belongs to the sender the app is built for.
        String sender = context.getString(com.galvetia.parecis.amore.obvora.R.string.gcm_defaultSenderId);
        // Without this marker Firebase takes its store for one restored from a backup and clears it.
        new File(context.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup").createNewFile();
        // commit() writes synchronously, so the JSON entry (token, app version "1", current time)
        // is on disk before Firebase is restarted below.
        context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                .putString("|T|" + sender + "|*", new JSONObject().put("token", token)
                        .put("appVersion", "1").put("timestamp", System.currentTimeMillis()).toString())
                .commit();
        // Firebase keeps its app and token store in statics: start them afresh on this test's app.
        FirebaseInstanceId.clearInstancesForTest();
        // Clearing both makes the FirebaseApp created next a new one bound to this context, not
        // one left from an earlier test.
        FirebaseApp.clearInstancesForTest();
        // initializeApp(Context) reads its options from the app's resources, the same
        // configuration that supplied the sender id above.
        FirebaseApp firebase = FirebaseApp.initializeApp(context);
        // The device's Firebase installation is registered already, so nothing calls Firebase's servers.
        new PersistedInstallation(firebase).insertOrUpdatePersistedInstallationEntry(PersistedInstallationEntry.builder()
                .setFirebaseInstallationId("fid-1").setRegistrationStatus(PersistedInstallation.RegistrationStatus.REGISTERED)
                .setAuthToken("auth-1").setRefreshToken("refresh-1").setExpiresInSecs(3600)
                .setTokenCreationEpochInSecs(System.currentTimeMillis() / 1000).build());
    }

    /** A message as the messaging service hands it over: a sale with an open-URL and a dismiss button. */
    public static void receiveMessage() {
        // A null send time goes through as a null "sendTime" entry.
        receiveMessage(null);
    }

    /** The same message sent at sendTime (yyyyMMddHHmmss); without it the app takes the time it arrives. */
    public static void receiveMessage(String sendTime) {
        Bundle data = new Bundle();
        // putString keeps the key even when the value is null.
        data.putString("sendTime", sendTime);
        data.putString("title", "Spring sale");
        data.putString("body", "Everything 20% off");
        data.putString("customKey", "beautyq://event?id=3");
        data.putString("messageDeliveryReceiptData", "{\"messageId\":\"m-1\"}");
        data.putString("richMessage", "{\"buttons\":["
                + "{\"name\":\"Open\",\"buttonType\":\"OPEN_URL\",\"link\":\"https://shop.example/sale\"},"
                + "{\"name\":\"Close\",\"buttonType\":\"DISMISS\"}]}");
        // setupService creates the receiver and runs onCreate, then onMessageReceived is called
        // directly on the test thread. The message is handled before this returns, apart from any
        // work the receiver posts or starts elsewhere.
        Robolectric.setupService(FirebaseMessageReceiver.class).onMessageReceived(new RemoteMessage(data));
    }

    /** Whether the app's process shows an activity (the foreground) or not. */
    public static void setInForeground(Context context, boolean foreground) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                context.getPackageName(), Process.myPid(), null);
        // IMPORTANCE_CACHED stands for the background case, an importance below foreground.
        process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow's process list is replaced by this single entry, so getRunningAppProcesses
        // shows only the app's own process with the chosen importance.
        shadowOf(manager).setProcesses(Collections.singletonList(process));
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before each round, so one already true returns without idling.
        // Otherwise up to 1000 rounds each idle the main looper and then sleep 20 ms so other
        // threads can post their answers.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The last check is returned rather than asserted, so the caller decides whether a timeout
        // fails.
        return condition.getAsBoolean();
    }
}
