/*
 * Checks NetworkModule's services against a local ApiServer. Auto login trades a stored token and
 * index for a new token and session key, and a secured request goes out encrypted but is still
 * read by the server. setUp points the API URL property at the server, gives AppPrefs the
 * application context and creates the RSA key set before each test. The tests read that key set's
 * public key from AppPrefs. tearDown restores the property and stops the server.
 */
package com.galvetia.parecis.amore.obvora.net.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.galvetia.parecis.amore.obvora.net.RSA;
import com.galvetia.parecis.amore.obvora.net.parse.login.LoginData;
import com.galvetia.parecis.amore.obvora.net.parse.login.auto.RegAutologin;
import com.galvetia.parecis.amore.obvora.net.request.login.SendAutoModel;
import com.galvetia.parecis.amore.obvora.net.request.login.SendMDNModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Properties;

import app.util.AppPrefs;
import server.ApiServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkModuleTest {

    private ApiServer server;
    /** The loopback URLs other test classes may have set, given back afterwards. */
    private final Properties saved = new Properties();

    @Before
    public void setUp() throws Exception {
        // Only the API URL is saved, as it is the one property this class changes.
        for (String key : new String[] {"obvora.api.url"}) {
            saved.setProperty(key, System.getProperty(key, ""));
        }
        server = ApiServer.start();
        System.setProperty("obvora.api.url", server.url("api/"));
        // The context goes in first, ahead of the RSA call and of every pref the tests read or
        // write.
        AppPrefs.setContext(RuntimeEnvironment.getApplication());
        // Creates the RSA key set whose public key the requests carry as rsaPub.
        RSA.getRSAKeySet();
    }

    @After
    public void tearDown() {
        for (String key : saved.stringPropertyNames()) {
            if (saved.getProperty(key).isEmpty()) {
                System.clearProperty(key);
            } else {
                System.setProperty(key, saved.getProperty(key));
            }
        }
        server.stop();
    }

    @Test
    public void loginAutoTradesTheStoredTokenForANewTokenAndKey() throws Exception {
        // The seeded pair for member 1001, matching the getMbrNo check below.
        AppPrefs.setAutoToken("seedtoken1001");
        AppPrefs.setAutoIndex("1");
        SendAutoModel model = new SendAutoModel();
        model.setRsaPub(AppPrefs.getRsaPublicKey());

        // execute() runs the call on this thread, so no looper idling is needed here, unlike with
        // AsyncCall.
        RegAutologin result = NetworkModule.beautyQAPI().loginAuto(model).execute().body();

        assertEquals("SUC_PROC_0000", result.getCode());
        assertEquals(1001, result.getResponse().getMbrNo());
        assertNotEquals("seedtoken1001", result.getResponse().getToken());
        // The assertion after this expects decryptKey to have left a 24-character AES key in
        // AppPrefs.
        RSA.decryptKey(result.getResponse().getKey());
        assertEquals(24, AppPrefs.getAesKey().length());
        // The old token was spent by the login.
        assertEquals("ERR_AUTH_0001", NetworkModule.beautyQAPI().loginAuto(model).execute().body().getCode());
    }

    @Test
    public void securedRequestGoesOutEncryptedAndTheServerReadsIt() throws Exception {
        SendMDNModel mdn = new SendMDNModel();
        mdn.setMbrName("김하나");
        // The phone number is encrypted with RSA.PUBLIC_KEY before it goes into the model; the
        // plain number is never set.
        mdn.setHpNo(RSA.encryptMDN(RSA.PUBLIC_KEY, "01012345678"));
        mdn.setRsaPub(AppPrefs.getRsaPublicKey());
        // The login-before service is used because there is no session yet; the returned token,
        // index and key set up the session for the encrypting service.
        LoginData login = NetworkModule.beautyQAPILoginBefore().loginByMdn(mdn).execute().body().getResponse();
        AppPrefs.setAutoToken(login.getToken());
        AppPrefs.setAutoIndex(login.getKeyIndex() + "");
        RSA.decryptKey(login.getKey());

        NetworkModule.encryptBeautyQAPI().registPushKey(Collections.singletonMap("pushId", "push-token-77")).execute();

        // The last log entry is the push-key request as the server received it.
        String sent = server.log.get(server.log.size() - 1);
        assertTrue(sent, sent.contains("registPushKey {\"encoding\":"));
        // The body must be wrapped in an "encoding" object and must not hold the plain push id
        // anywhere.
        assertFalse(sent, sent.contains("push-token-77"));
        // Reading the profile back shows that the server decrypted the body and stored the id.
        assertEquals("push-token-77",
                NetworkModule.encryptBeautyQAPI().getMyProfile().execute().body().getResponse().getPushId());
    }
}
