/*
 * Runs CertifiedActivity for a logged-in member. Entering a name and phone enables the SMS
 * request, and the server logs the send call with a body that starts with an encoding field.
 * Typing the code from the server's last SMS finishes the screen with RESULT_OK. The MOVE_ACTIVITY
 * id is handed back unchanged, so the caller knows which step to open next.
 */
package com.galvetia.parecis.amore.obvora.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

@RunWith(AppStart.LoopbackRunner.class)
public class CertifiedActivityTest extends LoginTestSupport {

    /** A signed-in member proves name and number by SMS before a profile change (MyProfile's choice). */
    @Test
    public void smsCheckOfTheSignedInMemberReturnsOk() throws Exception {
        // The screen needs a session, so the login state is stored in prefs before the activity is
        // built.
        logIn("1001");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CertifiedActivity.class)
                .putExtra("MOVE_ACTIVITY", R.id.my_profile_password_change);
        CertifiedActivity cert = Robolectric.buildActivity(CertifiedActivity.class, open).setup().get();

        cert.nameInput.setText("김하나");
        cert.phoneInput.setText("01012345678");
        assertTrue(cert.certRequestButton.isEnabled());
        cert.certRequestButton.performClick();
        // The code field appears only after the server answers, so the test polls its visibility.
        await(() -> cert.certNumberLayout.getVisibility() == View.VISIBLE ? true : null);
        // The last logged request is the SMS send, and its body starts with an encoding field
        // rather than plain values.
        assertTrue(server.log.get(server.log.size() - 1).contains("sendSecuerdSimpleCertSmsV2 {\"encoding\""));

        // Stripping every non-digit leaves the code. This works only while the SMS text holds no
        // other digits.
        cert.certNumberInput.setText(lastSms("01012345678").replaceAll("\\D", ""));
        cert.loginButton.performClick();
        await(() -> cert.isFinishing() ? true : null);
        assertEquals(Activity.RESULT_OK, shadowOf(cert).getResultCode());
        assertEquals(R.id.my_profile_password_change, shadowOf(cert).getResultIntent().getIntExtra("MOVE_ACTIVITY", 0));
    }
}
