package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.pridalio.android.push.fcm.FirebaseMessageReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.toast.core.ToastSdk;
import server.PushServer;
import toast.push.core.PushAgreement;
import toast.push.core.PushConfig;
import toast.push.core.PushManager;
import toast.push.core.PushResult;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushRegistrationTest {

    PushServer pushServer;
    Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        pushServer = new PushServer();
        System.setProperty("push.server.url", pushServer.url());
        PushTestSupport.giveMessagingToken(context, "fcm-token-1");
    }

    @After
    public void tearDown() {
        System.clearProperty("push.server.url");
        pushServer.stop();
    }

    @Test
    public void theMessagingTokenIsRegisteredWithThePushServer() throws Exception {
        PushManager.initialize("FCM", PushConfig.builder(context, "YOUR_PUSH_APP_KEY").build());
        ToastSdk.setUserId("member-7");
        String[] registered = new String[1];
        PushManager.requestTokenWithAgreement(context, PushAgreement.builder(true).build(),
                (result, token) -> registered[0] = token);

        assertTrue(PushTestSupport.await(() -> registered[0] != null));
        assertEquals("fcm-token-1", registered[0]);
        JsonObject stored = pushServer.tokens("YOUR_PUSH_APP_KEY").get("fcm-token-1");
        assertEquals("member-7", stored.get("uid").getAsString());
        assertEquals("FCM", stored.get("pushType").getAsString());

        // The messaging service issues a new token: it replaces the old one for the same user.
        PushTestSupport.giveMessagingToken(context, "fcm-token-2");
        Robolectric.setupService(FirebaseMessageReceiver.class).onNewToken("fcm-token-2");
        assertTrue(PushTestSupport.await(() -> pushServer.tokens("YOUR_PUSH_APP_KEY").containsKey("fcm-token-2")));
        assertEquals("member-7", pushServer.tokens("YOUR_PUSH_APP_KEY").get("fcm-token-2").get("uid").getAsString());
        assertFalse(pushServer.tokens("YOUR_PUSH_APP_KEY").containsKey("fcm-token-1"));
    }

    @Test
    public void withoutASignedInUserNothingIsRegistered() throws Exception {
        PushManager.initialize("FCM", PushConfig.builder(context, "YOUR_PUSH_APP_KEY").build());
        ToastSdk.setUserId(null);
        PushResult[] results = new PushResult[1];
        PushManager.requestTokenWithAgreement(context, PushAgreement.builder(true).build(),
                (result, token) -> results[0] = result);

        assertTrue(PushTestSupport.await(() -> results[0] != null));
        assertEquals(102, results[0].getCode());
        assertTrue(pushServer.tokens("YOUR_PUSH_APP_KEY").isEmpty());
    }
}
