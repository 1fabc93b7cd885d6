/*
 * Drives the personal-info warning screen against a server member whose warning flag is "Y". One
 * test follows the change button to the password screen and then leaves by the header's back
 * button, which puts the change off on the server. The other test completes a password change
 * started from the warning. Both tests read the flag back from the server member to confirm it was
 * set to "N".
 */
package com.galvetia.parecis.amore.obvora.activity.reward;

import android.widget.EditText;
import android.widget.TextView;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.profile.PasswordChangeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import app.member.callbacks.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppStart.LoopbackRunner.class)
public class PersonInfoWarnActivityTest {

    @Rule
    public RewardServer api = new RewardServer();

    /** The warning names the member; changing opens the password screen, leaving puts the change off on the server. */
    @Test
    public void offersTheChangeAndLeavingPutsItOff() throws Exception {
        // The flag is set on the server's member record before the screen opens, so the screen
        // starts in the warning state.
        api.member().addProperty("personInfoWarnYn", "Y");
        // The static name has to be set before the activity is built, because setup fills in the
        // name view.
        UserInfo.userName = "김하나";
        PersonInfoWarnActivity warn = Robolectric.buildActivity(PersonInfoWarnActivity.class).setup().get();
        // The name is shown with the " 님" suffix appended.
        assertEquals("김하나 님", ((TextView) warn.findViewById(R.id.nameView)).getText().toString());

        warn.findViewById(R.id.changePasswordBtn).performClick();
        ShadowActivity.IntentForResult change = shadowOf(warn).getNextStartedActivityForResult();
        assertEquals(PasswordChangeActivity.class.getName(), change.intent.getComponent().getClassName());
        // The password screen is started for a result with request code 9006.
        assertEquals(9006, change.requestCode);

        // Leaving through the header's back button is the action that reports "later" to the
        // server.
        warn.binding.commonHeader.backButton.performClick();
        // The activity finishes only after the server call, so the test waits for isFinishing.
        assertTrue(RewardServer.await(warn::isFinishing));
        assertEquals("N", api.member().get("personInfoWarnYn").getAsString());
        // The flag change comes from this endpoint.
        assertTrue(api.request("POST /secured/my/changeLaterMyPassword") != null);
    }

    /** Changing the password from the warning clears the warning on the server. */
    @Test
    public void changingThePasswordClearsTheWarning() throws Exception {
        api.member().addProperty("personInfoWarnYn", "Y");
        PersonInfoWarnActivity warn = Robolectric.buildActivity(PersonInfoWarnActivity.class).setup().get();
        warn.findViewById(R.id.changePasswordBtn).performClick();
        // The password screen is built from the intent the warning started, so it carries the
        // warning's extras.
        PasswordChangeActivity change = Robolectric.buildActivity(PasswordChangeActivity.class,
                shadowOf(warn).getNextStartedActivityForResult().intent).setup().get();
        ((EditText) change.findViewById(R.id.password_now)).setText("hana1234!");
        ((EditText) change.findViewById(R.id.password_new)).setText("newpass77!");
        ((EditText) change.findViewById(R.id.password_re_new)).setText("newpass77!");
        // Saving sends the three fields typed above; the new password and its repeat are
        // identical.
        change.findViewById(R.id.btn_save).performClick();
        assertTrue(RewardServer.await(change::isFinishing));
        // The flag is cleared by the password change itself; the warning screen is never left
        // here.
        assertEquals("N", api.member().get("personInfoWarnYn").getAsString());
    }
}
