package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.toast.core.ToastSdk;
import server.PushServer;
import toast.push.core.PushAgreement;
import toast.push.core.PushConfig;
import toast.push.core.PushManager;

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
    }
}
