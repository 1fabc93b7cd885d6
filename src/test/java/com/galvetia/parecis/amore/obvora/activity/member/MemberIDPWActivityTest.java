/*
 * Covers the ID and password step of sign-up. The first test visits the terms twice: the first
 * visit agrees to all and is abandoned, the second ticks two consents and survives a recreation.
 * It then verifies identity, generates an ID, registers, and checks that the server kept only the
 * second visit's consents and texted the ID. The second test starts MemberIDPWActivity directly.
 * It shows that editing a checked ID withdraws the check and that a taken ID keeps next disabled.
 */
package com.galvetia.parecis.amore.obvora.activity.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.StartSelectActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(AppStart.LoopbackRunner.class)
public class MemberIDPWActivityTest extends SignUpTestSupport {

    /**
     * A new person: identity check, then a generated ID and a password register and sign in, with the consents
     * ticked on this visit to the terms (an earlier visit agreed to all, then went back).
     */
    @Test
    public void newPersonGetsAGeneratedIdAndIsRegistered() throws Exception {
        // The finished first visit leaves its all-agree choice behind, and the later assertion
        // shows it is not reused.
        termsThenCert().finish();
        StartSelectActivity choices = Robolectric.buildActivity(StartSelectActivity.class).setup().get();
        choices.findViewById(R.id.btn_first_start).performClick();
        // The controller is kept so the same screen can be recreated below.
        ActivityController<MemberTermsActivity> shown = Robolectric.buildActivity(MemberTermsActivity.class,
                shadowOf(choices).getNextStartedActivity()).setup();
        shown.get().checkLayout1.performClick();
        // Only the first two consents are ticked, which gives the Y,Y,N,N expected on the server.
        shown.get().checkLayout2.performClick();
        // The device turns: the screen is made again with the ticks kept.
        MemberTermsActivity terms = shown.recreate().get();
        terms.nextLayout.performClick();
        // A new name and phone number make the check lead to ID and password entry rather than the
        // existing-member notice.
        Intent idpw = certify(Robolectric.buildActivity(MemberCertActivity.class,
                shadowOf(terms).getNextStartedActivity()).setup().get(), "박세나", "19950101", "01055556666");
        assertEquals(MemberIDPWActivity.class.getName(), idpw.getComponent().getClassName());

        MemberIDPWActivity signUp = Robolectric.buildActivity(MemberIDPWActivity.class, idpw).setup().get();
        // The auto button generates an ID, and the overlap check below fills the field once the
        // server has answered.
        signUp.findViewById(R.id.btn_id_auto).performClick();
        signUp.overlapButton.performClick();
        // await returns the generated ID as soon as the field is non-empty.
        String id = await(() -> signUp.userIdField.length() > 0 ? signUp.userIdField.getText().toString() : null);
        signUp.pwField.setText("sena2025!");
        signUp.rePwField.setText("sena2025!");
        assertTrue(signUp.nextButton.isClickable());
        signUp.nextButton.performClick();

        // After registration the flow continues to choosing a nickname.
        assertEquals(MemberNickNameActivity.class.getName(), next(signUp).getComponent().getClassName());
        JsonObject member = server.find("members", "loginId", id);
        assertEquals("01055556666", member.get("hpNo").getAsString());
        // The consents are those ticked on this visit, with the optional ones still N.
        assertEquals("Y,Y,N,N", member.get("tncAgrYns").getAsString());
        // SMS opt-in stays N because no optional consent was ticked.
        assertEquals("N", member.get("smsOptiYn").getAsString());
        // The server texts the generated ID to the verified phone number.
        assertEquals("발급된 아이디는 " + id + " 입니다.", lastSms("01055556666"));
    }

    /** A checked ID that is then edited must be checked again; an ID another member holds is refused. */
    @Test
    public void anEditedIdIsCheckedAgainAndATakenOneRefused() throws Exception {
        MemberIDPWActivity signUp = Robolectric.buildActivity(MemberIDPWActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MemberIDPWActivity.class)
                        .putExtra("user_name", "박세나").putExtra("progressValue", 75)).setup().get();
        signUp.userIdField.setText("sena95");
        signUp.pwField.setText("sena2025!");
        signUp.rePwField.setText("sena2025!");
        signUp.overlapButton.performClick();
        // A free ID plus matching passwords enables next once the server confirms.
        await(() -> signUp.nextButton.isClickable() ? true : null);

        signUp.userIdField.setText("hana01");
        // Changing the ID text withdraws the earlier check immediately, before any new server
        // call.
        assertFalse(signUp.nextButton.isClickable());
        signUp.overlapButton.performClick();
        await(() -> "이미 사용 중인 아이디입니다.".equals(signUp.userIdErrorText.getText().toString()) ? true : null);
        // A refused ID leaves next disabled even with valid passwords.
        assertFalse(signUp.nextButton.isClickable());
    }
}
