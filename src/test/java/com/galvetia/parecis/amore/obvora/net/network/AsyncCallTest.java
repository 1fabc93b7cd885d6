/*
 * Drives AsyncCall against a local ApiServer and checks how it reacts to the server's result
 * codes. A relogin code starts AgainLoginActivity from the current screen, and a patch code starts
 * PatchNoticeActivity. A blocked-account code clears the stored token and session key and switches
 * AsyncCall.CALL_TYPE to OFF. setUp points the API and image URL system properties at the server
 * and tearDown restores them, so other test classes get their own values back. Calls complete on
 * another thread, so each effect is polled through await, which keeps idling the main looper.
 */
package com.galvetia.parecis.amore.obvora.net.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import androidx.appcompat.app.AppCompatActivity;

import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.AgainLoginActivity;
import com.galvetia.parecis.amore.obvora.activity.MainActivity;
import com.galvetia.parecis.amore.obvora.activity.greating.CareFoodTestSupport;
import com.galvetia.parecis.amore.obvora.activity.PatchNoticeActivity;
import com.galvetia.parecis.amore.obvora.net.parse.reward.response.ResponseHomePopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.Properties;
import java.util.function.Supplier;

import app.dialog2.AlertDialogFragment;
import app.util.AppPrefs;
import server.ApiServer;

/** AsyncCall's handling of the server's result codes, with the app class tracking the current screen. */
@RunWith(RobolectricTestRunner.class)
public class AsyncCallTest {

    /**
     * A fresh local server for each test; its routes, stored state and patch notice feed the
     * assertions.
     */
    private ApiServer server;
    /** The loopback URLs other test classes may have set, given back afterwards. */
    private final Properties saved = new Properties();
    /**
     * A plain activity built before each call to stand in as the current screen, whose started
     * intents the tests read.
     */
    private AppCompatActivity screen;

    /**
     * Discards every outcome; the tests watch AsyncCall's side effects (started screens, cleared
     * prefs), not the callback.
     */
    private final AsyncCallback<ResponseHomePopup> ignored = new AsyncCallback<ResponseHomePopup>() {
        public void onSuccess(ResponseHomePopup value) {}
        public void onFailure(Throwable t) {}
        public void onError(ResponseHomePopup value) {}
        public void onHttpError(int resCode) {}
    };

    @Before
    public void setUp() throws Exception {
        for (String key : new String[] {"obvora.api.url", "obvora.image.url"}) {
            // An unset property is kept as an empty string, which tearDown reads as "clear it"
            // rather than "restore it".
            saved.setProperty(key, System.getProperty(key, ""));
        }
        server = ApiServer.start();
        // Set before any call is made so the requests are aimed at this server; "api/" is the path
        // prefix of the API routes.
        System.setProperty("obvora.api.url", server.url("api/"));
        System.setProperty("obvora.image.url", server.url(""));
        // setup() takes the activity through to resumed, so it can start other activities.
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // The blocked-account test leaves this static at OFF; putting it back to ON keeps it from
        // leaking into later tests.
        AsyncCall.CALL_TYPE = AsyncCall.ASYNC_CALL_TYPE.ON;
        for (String key : saved.stringPropertyNames()) {
            // An empty value marks a key that had no value before setUp.
            if (saved.getProperty(key).isEmpty()) {
                System.clearProperty(key);
            } else {
                System.setProperty(key, saved.getProperty(key));
            }
        }
        server.stop();
    }

    @Test
    public void reloginCodeOpensAgainLogin() throws Exception {
        // A token and index the server does not hold, which is what should bring back the relogin
        // code.
        AppPrefs.setAutoToken("unknown-token");
        AppPrefs.setAutoIndex("9");

        new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().homePopup(), ignored);

        // The relogin screen is started from the resumed test activity, so its intent is read from
        // that screen's shadow.
        Intent relogin = await(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals(AgainLoginActivity.class.getName(), relogin.getComponent().getClassName());

        // its own login call fails: after the delay alert it goes on to the main screen
        server.route("POST", "secured/member/login", (request, out) -> {
            throw new IllegalStateException("server down");
        });
        AgainLoginActivity again = Robolectric.buildActivity(AgainLoginActivity.class, relogin).setup().get();
        // The delay alert shown after the failed login; confirming it is what moves on to
        // MainActivity.
        AlertDialogFragment delay = CareFoodTestSupport.shown(again, AlertDialogFragment.class);
        delay.getDialog().findViewById(R.id.btn_dialog_alert_confirm).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void patchCodeOpensPatchNoticeWhichShowsTheServersNotice() throws Exception {
        // Turning on the server's patch flag makes the next call answer with the patch code.
        server.store.getAsJsonObject("patch").addProperty("active", true);
        // A seeded pair the server accepts, so the patch flag is the only reason for a non-success
        // code.
        AppPrefs.setAutoToken("seedtoken1001");
        AppPrefs.setAutoIndex("1");

        new AsyncCall<>().enqueue(NetworkModule.encryptBeautyQAPI().homePopup(), ignored);
        Intent started = await(() -> shadowOf(screen).getNextStartedActivity());
        assertEquals(PatchNoticeActivity.class.getName(), started.getComponent().getClassName());

        PatchNoticeActivity notice = Robolectric.buildActivity(PatchNoticeActivity.class, started).setup().get();
        // The notice reaches the web view through loadData after the activity is built, so it is
        // polled too; the data is Base64, hence the decode before comparing.
        ShadowWebView.LoadData shown = await(() -> shadowOf(PatchNoticeActivity.getWebView(notice)).getLastLoadData());
        assertEquals(server.patchNotice(), new String(Base64.decode(shown.data, Base64.DEFAULT), "UTF-8"));
    }

    @Test
    public void blockedAccountCodeClearsTheKeys() throws Exception {
        // Seeded member 1002 is expected to come back with the blocked-account code; this test
        // uses the plain beautyQAPI service, not the encrypting one.
        AppPrefs.setAutoToken("seedtoken1002");
        AppPrefs.setAutoIndex("2");
        AppPrefs.setAesKey("stored-session-key");

        new AsyncCall<>().enqueue(NetworkModule.beautyQAPI().homePopup(), ignored);

        // The probe gives null until the token is empty, because await only stops on a non-null
        // value.
        await(() -> TextUtils.isEmpty(AppPrefs.getAutoToken()) ? "cleared" : null);
        assertEquals("", AppPrefs.getAesKey());
        assertEquals(false, TextUtils.isEmpty(AppPrefs.getRsaPublicKey())); // the RSA key set stays for the next login
        // A blocked account also turns AsyncCall off, which tearDown undoes.
        assertEquals(AsyncCall.ASYNC_CALL_TYPE.OFF, AsyncCall.CALL_TYPE);
    }

    /** Runs the main looper until the probe sees the answer (the call completes on another thread). */
    private static <T> T await(Supplier<T> probe) throws InterruptedException {
        // Up to 1000 rounds with a 20 ms sleep each, about 20 seconds plus looper time, before
        // giving up.
        for (int i = 0; i < 1000; i++) {
            // Runs queued main-thread work, so results posted to the main looper are handled
            // before the probe runs.
            shadowOf(Looper.getMainLooper()).idle();
            T value = probe.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no answer from the server in time");
    }
}
