/*
 * Checks that tapping the first action of a push notification shown while the app is in the
 * background opens that action's link in a browser and removes the notification. The test
 * registers an activity for https views, delivers a push message, and waits until the notification
 * is posted. It then hands the button's saved intent straight to NotificationActionReceiver and
 * inspects the started activity and the notification manager.
 */
package com.pridalio.android.push.notification.action;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.push.PushTestSupport;
import app.util.AppPrefs;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationActionReceiverTest {

    @Test
    public void theOpenUrlButtonOpensItsLinkAndClearsTheNotification() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppPrefs.setContext(app);
        // a browser is installed
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("https");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Without an activity that accepts VIEW intents on https, nothing would resolve the link's
        // intent.
        ComponentName browser = new ComponentName("browser", "browser.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);

        // The app is marked as not in front before the message arrives, and the test then expects
        // the message to show up as a notification.
        PushTestSupport.setInForeground(app, false);
        PushTestSupport.receiveMessage();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted asynchronously, so the test polls until the shadow manager
        // holds at least one before reading index 0.
        PushTestSupport.await(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Open", notification.actions[0].title.toString());

        // The intent saved inside the button's PendingIntent is delivered directly to a new
        // receiver, which is what the system would send when the button is tapped.
        Intent buttonIntent = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        new NotificationActionReceiver().onReceive(app, buttonIntent);

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://shop.example/sale"), opened.getData());
        // An empty list shows that the receiver also cancelled the notification after starting the
        // browser.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }
}
