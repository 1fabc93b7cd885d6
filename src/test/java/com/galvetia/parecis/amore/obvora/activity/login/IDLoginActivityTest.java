/*
 * Tests id-and-password login on IDLoginActivity against the test server. The success path comes
 * from the start-choice screen and waits for MainActivity to start. It then checks the stored
 * member number, that the stored token maps to a server session for 1001, and that the logged
 * login request omits the plain password. The refusal test checks that a wrong password only shows
 * a toast and starts nothing. It also checks that a blocked account gets the red confirm dialog,
 * whose cancel starts SplashActivity.
 */
package com.galvetia.parecis.amore.obvora.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.MainActivity;
import com.galvetia.parecis.amore.obvora.activity.SplashActivity;
import com.galvetia.parecis.amore.obvora.activity.StartSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.dialog.AlertConfirmRedDialogFragment;
import app.util.AppPrefs;

@RunWith(AppStart.LoopbackRunner.class)
public class IDLoginActivityTest extends LoginTestSupport {

    @Test
    public void idAndPasswordLogInAndOpenTheMainScreen() throws Exception {
        StartSelectActivity choices = Robolectric.buildActivity(StartSelectActivity.class).setup().get();
        choices.findViewById(R.id.btn_id_start).performClick();
        Intent open = shadowOf(choices).getNextStartedActivity();
        IDLoginActivity login = Robolectric.buildActivity(IDLoginActivity.class, open).setup().get();

        ((EditText) login.findViewById(R.id.beautypoint_id)).setText("hana01");
        // The button stays unclickable until both fields have text.
        assertFalse(login.loginButton.isClickable());
        ((EditText) login.findViewById(R.id.password_number)).setText("hana1234!");
        assertTrue(login.loginButton.isClickable());
        login.loginButton.performClick();

        // next waits for the start, because the login call answers off the main thread. The login
        // screen then finishes itself.
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("1001", AppPrefs.getUserNumber());
        // The token saved in prefs must be one the server issued for member 1001.
        assertEquals(server.find("sessions", "token", AppPrefs.getAutoToken()).get("mbrNo").getAsInt(), 1001);
        String sent = server.log.stream().filter(line -> line.contains("loginById")).findFirst().orElse("");
        // The raw password must not appear in the logged request. The first argument is the
        // failure message, so a failure prints what was sent.
        assertTrue(sent, !sent.isEmpty() && !sent.contains("hana1234!"));
    }

    /** A wrong password only says so; a blocked member gets the service-centre dialog, whose close restarts. */
    @Test
    public void wrongPasswordAndBlockedAccountAreRefused() throws Exception {
        IDLoginActivity login = Robolectric.buildActivity(IDLoginActivity.class).setup().get();
        login.idInput.setText("hana01");
        login.passwordInput.setText("wrong-pass");
        login.loginButton.performClick();
        await(() -> "아이디 또는 비밀번호가 일치하지 않습니다.".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        // The failed attempt started nothing, so the same screen is reused for the blocked
        // account.
        assertNull(shadowOf(login).getNextStartedActivity());

        login.idInput.setText("dul02");
        login.passwordInput.setText("duri5678!");
        login.loginButton.performClick();
        // dialog waits until a fragment tagged with this class name exists and has created its
        // dialog.
        Dialog blocked = dialog(login, AlertConfirmRedDialogFragment.class);
        assertTrue(((TextView) blocked.findViewById(R.id.text_dialog_alert_message)).getText().toString().startsWith("이용이 제한된 계정"));
        blocked.findViewById(R.id.btn_dialog_alert_cancel).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
