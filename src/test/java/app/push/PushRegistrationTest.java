/*
 * Robolectric tests that start a local push server and API server, point the app at them through
 * system properties, and check how the FCM token is registered. The first test signs in through
 * the API server, gives the member id to ToastSdk, runs PushInitializer, then waits until the
 * token is stored on the push server with that user and the member's profile carries it; a new
 * token from the messaging service must then replace the old one. The second asks for a token with
 * no user id and expects code 102 and no stored tokens. tearDown clears both properties and stops
 * both servers.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;
import com.galvetia.parecis.amore.obvora.net.parse.login.LoginData;
import com.galvetia.parecis.amore.obvora.net.request.login.SendMDNModel;
import com.google.gson.JsonObject;
import com.pridalio.android.push.fcm.FirebaseMessageReceiver;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.toast.core.ToastSdk;
import app.toast.core.country.CountryCodes;
import app.util.AppPrefs;
import server.ApiServer;
import server.PushServer;
import toast.push.core.PushAgreement;
import toast.push.core.PushConfig;
import toast.push.core.PushManager;
import toast.push.core.PushResult;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushRegistrationTest {

    PushServer pushServer;
    ApiServer apiServer;
    Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        pushServer = new PushServer();
        // The push client is pointed at the local server through this property; tearDown clears it
        // again.
        System.setProperty("push.server.url", pushServer.url());
        apiServer = ApiServer.start();
        System.setProperty("obvora.api.url", apiServer.url("api/"));
        // AppPrefs needs a context before signIn can store keys and tokens.
        AppPrefs.setContext(context);
        // This token is the one the test expects to be registered as fcm-token-1.
        PushTestSupport.giveMessagingToken(context, "fcm-token-1");
    }

    @After
    public void tearDown() {
        System.clearProperty("push.server.url");
        System.clearProperty("obvora.api.url");
        pushServer.stop();
        apiServer.stop();
    }

    @Test
    public void theMainScreenRegistersTheTokenWithThePushServerAndTheAppServer() throws Exception {
        // Signing in must come first: getMyProfile goes through the encrypted API, which needs the
        // session key that signIn stores.
        signIn();
        // What MainActivity does: the signed-in member's id goes to the SDK, then the initializer runs.
        String memberId = NetworkModule.encryptBeautyQAPI().getMyProfile().execute().body().getResponse().getIntgrMbrId();
        ToastSdk.setUserId(memberId);
        new PushInitializer(context).initialize();

        // The token is not registered yet, so the initializer registers it with the agreement.
        assertTrue(PushTestSupport.await(() -> pushServer.tokens("YOUR_PUSH_APP_KEY").containsKey("fcm-token-1")));
        JsonObject stored = pushServer.tokens("YOUR_PUSH_APP_KEY").get("fcm-token-1");
        assertEquals(memberId, stored.get("uid").getAsString());
        assertTrue(stored.get("isAdAgreement").getAsBoolean());
        assertEquals(CountryCodes.getCountryCode(context), stored.get("country").getAsString());
        assertEquals(Locale.getDefault().getLanguage(), stored.get("language").getAsString());
        // The app server must also log a registPushKey call for the token.
        assertTrue(PushTestSupport.await(() -> apiServer.log.stream().anyMatch(line -> line.contains("registPushKey"))));
        assertEquals("fcm-token-1", NetworkModule.encryptBeautyQAPI().getMyProfile().execute().body().getResponse().getPushId());

        // The messaging service issues a new token: it replaces the old one for the same user.
        PushTestSupport.giveMessagingToken(context, "fcm-token-2");
        // The service is created by Robolectric and onNewToken is called directly, as the
        // messaging service would call it.
        Robolectric.setupService(FirebaseMessageReceiver.class).onNewToken("fcm-token-2");
        assertTrue(PushTestSupport.await(() -> pushServer.tokens("YOUR_PUSH_APP_KEY").containsKey("fcm-token-2")));
        assertEquals(memberId, pushServer.tokens("YOUR_PUSH_APP_KEY").get("fcm-token-2").get("uid").getAsString());
        // The old token is gone, so the new one replaced it rather than being added beside it.
        assertFalse(pushServer.tokens("YOUR_PUSH_APP_KEY").containsKey("fcm-token-1"));
    }

    @Test
    public void withoutASignedInUserNothingIsRegistered() throws Exception {
        PushManager.initialize("FCM", PushConfig.builder(context, "YOUR_PUSH_APP_KEY").build());
        // With no user id set, the request must fail with code 102 and nothing reaches the push
        // server.
        ToastSdk.setUserId(null);
        PushResult[] results = new PushResult[1];
        PushManager.requestTokenWithAgreement(context, PushAgreement.builder(true).build(),
                (result, token) -> results[0] = result);

        assertTrue(PushTestSupport.await(() -> results[0] != null));
        assertEquals(102, results[0].getCode());
        assertTrue(pushServer.tokens("YOUR_PUSH_APP_KEY").isEmpty());
    }

    /** A member signs in by phone number, as the login screen does: the session's keys go to AppPrefs. */
    void signIn() throws Exception {
        // The key set comes first: encryption, rsaPub and decryptKey all depend on the keys it
        // stores.
        RSA.getRSAKeySet();
        SendMDNModel mdn = new SendMDNModel();
        mdn.setMbrName("김하나");
        // The phone number is encrypted under the server's public key before it is sent.
        mdn.setHpNo(RSA.encryptMDN(RSA.PUBLIC_KEY, "01012345678"));
        mdn.setRsaPub(AppPrefs.getRsaPublicKey());
        LoginData login = NetworkModule.beautyQAPILoginBefore().loginByMdn(mdn).execute().body().getResponse();
        AppPrefs.setAutoToken(login.getToken());
        // The key index is stored as text, hence the concatenation with an empty string.
        AppPrefs.setAutoIndex(login.getKeyIndex() + "");
        // Last, because it needs the private key stored above and the encrypted key from the login
        // response.
        RSA.decryptKey(login.getKey());
    }
}
