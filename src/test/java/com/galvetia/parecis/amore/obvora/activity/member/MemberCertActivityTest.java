/*
 * Checks that identity verification for someone already registered leads to MemberJoinActivity,
 * which shows the existing ID and join date. Its login button then returns to the start screen
 * instead of continuing sign-up.
 */
package com.galvetia.parecis.amore.obvora.activity.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.StartSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppStart.LoopbackRunner.class)
public class MemberCertActivityTest extends SignUpTestSupport {

    @Test
    public void aMemberSigningUpAgainIsShownTheirIdAndJoinDate() throws Exception {
        // These details belong to an existing member on the loopback server, so the check routes
        // to the join-notice screen rather than ID and password entry.
        Intent join = certify(termsThenCert(), "김하나", "19900315", "01012345678");
        assertEquals(MemberJoinActivity.class.getName(), join.getComponent().getClassName());

        MemberJoinActivity shown = Robolectric.buildActivity(MemberJoinActivity.class, join).setup().get();
        assertEquals("hana01", shown.userIdText.getText().toString());
        // The join date is displayed dot-separated as year.month.day.
        assertEquals("2019.03.05", shown.userDateText.getText().toString());
        shown.loginButton.performClick();
        assertEquals(StartSelectActivity.class.getName(), shadowOf(shown).getNextStartedActivity().getComponent().getClassName());
    }
}
