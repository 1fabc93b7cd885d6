/*
 * Tests incoming push handling against a local push server whose URL is passed through a system
 * property, with a messaging token stored and the push manager initialized for each test. A
 * message received in the background must post a notification with its title, text and two
 * actions. Tapping that notification goes through the analytics service, which opens the splash
 * screen with the message's link, saves the notification in prefs, and reports RECEIVED and then
 * OPENED to the server. A message whose rich part has null buttons gets a notification with no
 * actions. A message received in the foreground posts no notification and instead starts a
 * forwarding activity, which starts the banner screen.
 */
package com.galvetia.parecis.amore.obvora.ToastPush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.SplashActivity;
import com.galvetia.parecis.amore.obvora.activity.reward.PushActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.pridalio.android.push.analytics.PushAnalyticsService;
import com.pridalio.android.push.fcm.FirebaseMessageReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.push.PushTestSupport;
import app.util.AppPrefs;
import server.PushServer;
import toast.push.core.PushConfig;
import toast.push.core.PushManager;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushMessageTest {

    /**
     * A new server is built for each test and stopped in tearDown, so events never carry over
     * between tests.
     */
    PushServer pushServer;
    Application app;

    @Before
    public void setUp() throws Exception {
        pushServer = new PushServer();
        // The property is set before the push manager is initialized below. tearDown clears it so
        // it cannot reach other tests.
        System.setProperty("push.server.url", pushServer.url());
        app = RuntimeEnvironment.getApplication();
        AppPrefs.setContext(app);
        // The token is stored before initialize runs.
        PushTestSupport.giveMessagingToken(app, "fcm-token-1");
        PushManager.initialize("FCM", PushConfig.builder(app, "YOUR_PUSH_APP_KEY").build());
    }

    @After
    public void tearDown() {
        System.clearProperty("push.server.url");
        pushServer.stop();
    }

    @Test
    public void aBackgroundMessageIsNotifiedAndItsTapOpensItsLink() throws Exception {
        // The foreground flag chooses the path: false leads to a notification here, and true leads
        // to the banner in the last test.
        PushTestSupport.setInForeground(app, false);
        PushTestSupport.receiveMessage();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification may be posted off the test thread, so its presence is polled for before
        // it is read.
        assertTrue(PushTestSupport.await(() -> !shadowOf(manager).getAllNotifications().isEmpty()));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Spring sale", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Everything 20% off", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Two actions in all; only the second one's title is checked.
        assertEquals(2, notification.actions.length);
        assertEquals("Close", notification.actions[1].title.toString());

        // The tap goes through the analytics service, which records the opening and starts the app.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // onHandleIntent is called directly on the created service, so it runs on the test thread,
        // and the started activity is already recorded for the next line.
        Robolectric.buildService(PushAnalyticsService.class, tap).create().get().onHandleIntent(tap);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(Uri.parse("beautyq://event?id=3"), opened.getData());
        // The notification is stored under the current user number, and its product name holds the
        // message title.
        assertEquals("Spring sale", AppPrefs.getNotifications(AppPrefs.getUserNumber()).get(0).getProductName());

        // Events reach the server asynchronously. Exactly two are expected, in receive-then-open
        // order, and only the OPENED receipt's message id is checked.
        assertTrue(PushTestSupport.await(() -> pushServer.events.size() == 2));
        assertEquals("RECEIVED", pushServer.events.get(0).get("event").getAsString());
        assertEquals("OPENED", pushServer.events.get(1).get("event").getAsString());
        assertEquals("m-1", pushServer.events.get(1).getAsJsonObject("messageDeliveryReceiptData").get("messageId").getAsString());
    }

    @Test
    public void aMessageWhoseButtonsAreNullIsNotifiedWithoutButtons() throws Exception {
        PushTestSupport.setInForeground(app, false);
        Bundle data = new Bundle();
        data.putString("title", "Spring sale");
        data.putString("body", "Everything 20% off");
        // An explicit JSON null for buttons, rather than an absent key, is what this test covers.
        data.putString("richMessage", "{\"buttons\":null}");
        // The RemoteMessage is built from a hand-made bundle, so the test controls the payload
        // that the receiver service gets.
        Robolectric.setupService(FirebaseMessageReceiver.class).onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(PushTestSupport.await(() -> !shadowOf(manager).getAllNotifications().isEmpty()));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Spring sale", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The check is for a null actions array, not an empty one.
        assertNull(notification.actions);
    }

    @Test
    public void aForegroundMessageShowsTheBanner() throws Exception {
        PushTestSupport.setInForeground(app, true);
        PushTestSupport.receiveMessage();

        // peek leaves the intent queued until the wait ends; get then takes it off the queue.
        assertTrue(PushTestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent trampoline = shadowOf(app).getNextStartedActivity();
        assertEquals(BeautyQMessageActivity.class.getName(), trampoline.getComponent().getClassName());
        // The forwarder is built with the exact intent that was started, and the intent it starts
        // in turn is the banner's.
        BeautyQMessageActivity forwarder = Robolectric.buildActivity(BeautyQMessageActivity.class, trampoline).setup().get();
        Intent bannerIntent = shadowOf(forwarder).getNextStartedActivity();
        PushActivity banner = Robolectric.buildActivity(PushActivity.class, bannerIntent).setup().get();

        assertEquals("Spring sale", ((TextView) banner.findViewById(R.id.noti_title)).getText().toString());
        assertEquals("Everything 20% off", ((TextView) banner.findViewById(R.id.noti_content)).getText().toString());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // In the foreground, the banner replaces the notification instead of joining it.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
