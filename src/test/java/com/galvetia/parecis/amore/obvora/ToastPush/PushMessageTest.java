package com.galvetia.parecis.amore.obvora.ToastPush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.pridalio.android.push.analytics.PushAnalyticsService;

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

    PushServer pushServer;
    Application app;

    @Before
    public void setUp() throws Exception {
        pushServer = new PushServer();
        System.setProperty("push.server.url", pushServer.url());
        app = RuntimeEnvironment.getApplication();
        // The app's message receiver keeps each message for the member's notice list.
        AppPrefs.setContext(app);
        PushTestSupport.giveMessagingToken(app, "fcm-token-1");
        PushManager.initialize("FCM", PushConfig.builder(app, "YOUR_PUSH_APP_KEY").build());
    }

    @After
    public void tearDown() {
        System.clearProperty("push.server.url");
        pushServer.stop();
    }

    @Test
    public void aBackgroundMessageIsNotifiedAndItsTapOpensTheApp() throws Exception {
        PushTestSupport.setInForeground(app, false);
        PushTestSupport.receiveMessage();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(PushTestSupport.await(() -> !shadowOf(manager).getAllNotifications().isEmpty()));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Spring sale", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Everything 20% off", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(2, notification.actions.length);
        assertEquals("Close", notification.actions[1].title.toString());

        // The tap goes through the analytics service, which records the opening and starts the app.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        Robolectric.buildService(PushAnalyticsService.class, tap).create().get().onHandleIntent(tap);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals("com.galvetia.parecis.amore.obvora.activity.SplashActivity", opened.getComponent().getClassName());

        assertTrue(PushTestSupport.await(() -> pushServer.events.size() == 2));
        assertEquals("RECEIVED", pushServer.events.get(0).get("event").getAsString());
        assertEquals("OPENED", pushServer.events.get(1).get("event").getAsString());
        assertEquals("m-1", pushServer.events.get(1).getAsJsonObject("messageDeliveryReceiptData").get("messageId").getAsString());
    }
}
