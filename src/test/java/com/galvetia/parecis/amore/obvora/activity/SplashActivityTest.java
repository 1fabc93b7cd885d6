/*
 * Robolectric tests, run under AppStart.LoopbackRunner, that follow the app's launch from the
 * manifest's Application through SplashActivity to the screen it starts next. Each test first sets
 * what the splash reads: network state, stored consent and agreement flags, an auto-login token,
 * or a failing server route. It then builds the splash, advances the main looper, and checks which
 * dialog fragment is showing or which activity was started. The shown and idle helpers are shared
 * by the tests, and the auto-login tests talk to the loopback API server.
 */
package com.galvetia.parecis.amore.obvora.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.BeautyQApp;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.greating.CareFoodTestSupport;
import com.galvetia.parecis.amore.obvora.net.network.NetworkModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

import app.dialog2.AlertDialogFragment;
import app.dialog2.PermissionDialogFragment;
import app.util.AppPrefs;
import io.ralvotro.mpm.IMQAMpmAgent;
import server.Loopback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The program's start: the manifest's Application, then the splash screen and the screens it leads to. */
@RunWith(AppStart.LoopbackRunner.class)
public class SplashActivityTest {

    /**
     * Walks the fragments attached to the splash's support fragment manager and returns the first
     * that is an instance of type, subclasses included, or null when none is attached; dialog
     * fragments are found this way because a DialogFragment is a Fragment.
     */
    private static <T extends Fragment> T shown(SplashActivity splash, Class<T> type) {
        for (Fragment fragment : splash.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Moves the paused main looper's clock forward by the given seconds, running every task posted
     * to the main thread that falls due in that span; the tests pass 3 to get past any delayed
     * step the splash posts.
     */
    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void appStartsFromTheManifestAndSplashShowsItsLayout() {
        // The runner's application is the BeautyQApp from the manifest; the checks confirm that by
        // the time any test runs, its startup has set the singleton, started the agent and stored
        // an RSA public key.
        BeautyQApp app = (BeautyQApp) RuntimeEnvironment.getApplication();
        assertSame(app, BeautyQApp.getInstance());
        assertTrue(IMQAMpmAgent.isRunning());
        assertNotNull(AppPrefs.getRsaPublicKey());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The first child of the content frame is the inflated splash layout, and the assertion
        // below expects its second child to be the app-name TextView, so reordering that layout
        // breaks this test.
        ViewGroup splashLayout = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(splash.getString(R.string.app_name), ((TextView) splashLayout.getChildAt(1)).getText().toString());
        assertEquals("FRWD001", BeautyQApp.tag);
    }

    @Test
    public void withoutNetworkTheDataBlockedDialogShowsAndNothingElse() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to anything that asks the
        // ConnectivityManager.
        shadowOf(cm).setActiveNetworkInfo(null);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(3);
        assertNotNull(shown(splash, AlertDialogFragment.class));
        assertNull(shown(splash, PermissionDialogFragment.class));
        // getNextStartedActivity returns null here because nothing was started, not even after
        // three seconds.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void firstRunAsksConsentThenOpensTermsThenTheLoginChoices() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        PermissionDialogFragment consent = shown(splash, PermissionDialogFragment.class);
        assertNotNull(consent);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The stored consent is checked straight after the click, before any idling, so saving it
        // must happen inside the click handler itself.
        consent.getDialog().findViewById(R.id.btn_dialog_alert_confirm).performClick();
        assertTrue(new AppPrefs().hasPermissionCheck(splash));
        idle(3);
        // getNextStartedActivity takes the intent off the shadow's queue, so each started activity
        // can be read only once.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(StartApplicationActivity.class.getName(), next.getComponent().getClassName());

        StartApplicationActivity terms = Robolectric.buildActivity(StartApplicationActivity.class, next).setup().get();
        View start = terms.findViewById(R.id.btn_start);
        // The start button stays disabled until the terms checkbox is ticked, and ticking it
        // enables the button at once.
        assertFalse(start.isEnabled());
        ((CheckBox) terms.findViewById(R.id.checkbox)).setChecked(true);
        assertTrue(start.isEnabled());
        start.performClick();
        assertTrue(new AppPrefs().isStartAgreed(terms));
        Intent select = shadowOf(terms).getNextStartedActivity();
        assertEquals(StartSelectActivity.class.getName(), select.getComponent().getClassName());

        StartSelectActivity choices = Robolectric.buildActivity(StartSelectActivity.class, select).setup().get();
        // All four login choices must be visible: phone, ID, first-time and Kakao.
        for (int id : new int[]{R.id.btn_phone_start, R.id.btn_id_start, R.id.btn_first_start, R.id.btn_kakao_start}) {
            assertEquals(View.VISIBLE, choices.findViewById(id).getVisibility());
        }
    }

    @Test
    public void laterRunWithConsentStoredGoesStraightOn() {
        // Both flags are stored before the splash is built, so it skips the consent dialog and the
        // terms screen.
        new AppPrefs().setPermissionCheck(RuntimeEnvironment.getApplication(), true);
        new AppPrefs().setStartAgreed(RuntimeEnvironment.getApplication(), true);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shown(splash, PermissionDialogFragment.class));
        idle(3);
        assertEquals(StartSelectActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash finishes itself once it has handed over to the next screen.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withAStoredTokenSplashLogsInStoresTheNewTokenAndKeyAndOpensMain() throws Exception {
        // Points the API URL property at the loopback server's api/ path before the splash makes
        // its login call.
        System.setProperty("obvora.api.url", Loopback.api.url("api/"));
        new AppPrefs().setPermissionCheck(RuntimeEnvironment.getApplication(), true);
        AppPrefs.setAutoLogin(true);
        AppPrefs.setAutoToken("seedtoken1001");
        AppPrefs.setAutoIndex("1");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // The login answer comes back off the main thread, so the loop idles the main looper,
        // checks for a started activity and sleeps 20 ms, up to 250 times (about five seconds); if
        // nothing is ever started, next stays null and the assertion below fails with a
        // NullPointerException.
        for (int i = 0; i < 250 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A successful auto-login replaces the seed token with the one the server issued.
        assertNotEquals("seedtoken1001", AppPrefs.getAutoToken());
        // The stored token, index and key open the new session: an encrypted call is read by the server.
        assertEquals("SUC_PROC_0000", NetworkModule.encryptBeautyQAPI()
                .registPushKey(Collections.singletonMap("pushId", "splash-push")).execute().body().getCode());
    }

    @Test
    public void whenTheAutoLoginCallFailsTheDelayAlertLeadsOnToTheLoginChoices() throws Exception {
        new AppPrefs().setPermissionCheck(RuntimeEnvironment.getApplication(), true);
        new AppPrefs().setStartAgreed(RuntimeEnvironment.getApplication(), true);
        AppPrefs.setAutoLogin(true);
        AppPrefs.setAutoToken("seedtoken1001");
        AppPrefs.setAutoIndex("1");
        // Any POST to the login route now throws on the server side, so the splash's auto-login
        // call fails.
        Loopback.api.route("POST", "secured/member/login", (request, out) -> {
            throw new IllegalStateException("server down");
        });

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialogFragment delay = CareFoodTestSupport.shown(splash, AlertDialogFragment.class);
        // Confirming the delay alert is what moves the splash on; no looper idling is needed
        // before the next activity is read.
        delay.getDialog().findViewById(R.id.btn_dialog_alert_confirm).performClick();
        assertEquals(StartSelectActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
