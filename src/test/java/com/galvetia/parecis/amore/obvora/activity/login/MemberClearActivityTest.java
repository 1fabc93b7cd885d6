/*
 * Marks member 1001 dormant on the server, then logs in by id. The login answer then leads to
 * MemberClearActivity instead of the main screen. Filling the name and phone enables the release
 * button. Releasing returns to StartSelectActivity and sets drmMbrYn back to N on the server.
 */
package com.galvetia.parecis.amore.obvora.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.StartSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppStart.LoopbackRunner.class)
public class MemberClearActivityTest extends LoginTestSupport {

    /** A dormant member's login leads to the release screen; releasing returns to the login choices. */
    @Test
    public void dormantLoginOpensTheReleaseWhichWakesTheAccount() throws Exception {
        // The flag is changed in the live store before login. Each test gets a fresh server, so
        // the change does not leak into other tests.
        server.find("members", "mbrNo", "1001").addProperty("drmMbrYn", "Y");
        IDLoginActivity login = Robolectric.buildActivity(IDLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.beautypoint_id)).setText("hana01");
        ((EditText) login.findViewById(R.id.password_number)).setText("hana1234!");
        login.loginButton.performClick();
        Intent release = next(login);
        assertEquals(MemberClearActivity.class.getName(), release.getComponent().getClassName());

        MemberClearActivity clear = Robolectric.buildActivity(MemberClearActivity.class, release).setup().get();
        clear.nameEditText.setText("김하나");
        clear.phoneNumberEditText.setText("01012345678");
        // The release button is clickable only once both fields are filled.
        assertTrue(clear.memberClearButton.isClickable());
        clear.memberClearButton.performClick();

        assertEquals(StartSelectActivity.class.getName(), next(clear).getComponent().getClassName());
        // Reading the flag from the server shows the release call was made, not just that the
        // screen changed.
        assertEquals("N", server.find("members", "mbrNo", "1001").get("drmMbrYn").getAsString());
    }
}
