/*
 * Covers login by name and phone number against the loopback server: an SMS code request, the code
 * read back from the server, and the login that follows. Three outcomes are traced. A normal
 * member reaches the main screen. A dormant member is sent to the release screen with no auto
 * token kept. A name and number of no member get a sign-up offer instead of a code. Results are
 * read from the started intents, the stored preferences, toasts and the server's call log.
 */
package com.galvetia.parecis.amore.obvora.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.MainActivity;
import com.galvetia.parecis.amore.obvora.activity.StartSelectActivity;
import com.galvetia.parecis.amore.obvora.activity.member.MemberTermsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.dialog.AlertConfirmRedDialogFragment;
import app.util.AppPrefs;

@RunWith(AppStart.LoopbackRunner.class)
public class PhoneNumberLoginActivityTest extends LoginTestSupport {

    @Test
    public void smsCodeThenLoginByNumberOpensTheMainScreen() throws Exception {
        StartSelectActivity choices = Robolectric.buildActivity(StartSelectActivity.class).setup().get();
        // The test starts from the choice screen so that its phone button is shown to start the
        // number login. The intent it started is passed to the next build.
        choices.findViewById(R.id.btn_phone_start).performClick();
        PhoneNumberLoginActivity login = Robolectric.buildActivity(PhoneNumberLoginActivity.class,
                shadowOf(choices).getNextStartedActivity()).setup().get();

        login.nameEdit.setText("김하나");
        login.phoneNumberEdit.setText("01012345678");
        assertTrue(login.certRequestButton.isClickable());
        login.certRequestButton.performClick();
        // This waits until the code row is shown, which marks the request as answered.
        await(() -> login.certNumberLayout.getVisibility() == View.VISIBLE ? true : null);

        login.certNumberEdit.setText(lastSms("01012345678").replaceAll("\\D", ""));
        login.loginButton.performClick();

        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertEquals("1001", AppPrefs.getUserNumber());
        // The last two logged calls must be the code check and then the number login, in that
        // order.
        assertTrue(server.log.get(server.log.size() - 2).contains("checkSimpleCertSms"));
        assertTrue(server.log.get(server.log.size() - 1).contains("loginByMdn"));
    }

    /** A dormant member's number login leads to the release screen, as the ID login does. */
    @Test
    public void dormantNumberLoginOpensTheRelease() throws Exception {
        // Marking the seeded member dormant on the server before the screen opens is what sends
        // this login to the release screen.
        server.find("members", "mbrNo", "1001").addProperty("drmMbrYn", "Y");
        PhoneNumberLoginActivity login = Robolectric.buildActivity(PhoneNumberLoginActivity.class).setup().get();
        login.nameEdit.setText("김하나");
        login.phoneNumberEdit.setText("01012345678");
        login.certRequestButton.performClick();
        await(() -> login.certNumberLayout.getVisibility() == View.VISIBLE ? true : null);
        login.certNumberEdit.setText(lastSms("01012345678").replaceAll("\\D", ""));
        login.loginButton.performClick();

        Intent release = next(login);
        assertEquals(MemberClearActivity.class.getName(), release.getComponent().getClassName());
        // The release screen is told the login came by number ("MDN").
        assertEquals("MDN", release.getStringExtra("Type"));
        // An empty auto token shows that no automatic login was stored for the dormant member.
        assertEquals("", AppPrefs.getAutoToken());
    }

    /** A name and number of no member offer sign-up; a wrong code does not log in. */
    @Test
    public void unknownNumberOffersSignUpAndAWrongCodeIsRefused() throws Exception {
        PhoneNumberLoginActivity login = Robolectric.buildActivity(PhoneNumberLoginActivity.class).setup().get();
        login.nameEdit.setText("최없음");
        login.phoneNumberEdit.setText("01000000000");
        login.certRequestButton.performClick();
        // For an unknown member a red confirm dialog appears in place of a code. Confirming it
        // starts the terms screen of sign-up, and no SMS is stored for that number.
        dialog(login, AlertConfirmRedDialogFragment.class).findViewById(R.id.btn_dialog_alert_confirm).performClick();
        assertEquals(MemberTermsActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, lastSms("01000000000"));

        login.nameEdit.setText("김하나");
        login.phoneNumberEdit.setText("01012345678");
        login.certRequestButton.performClick();
        await(() -> login.certNumberLayout.getVisibility() == View.VISIBLE ? true : null);
        // This code differs from the one sent. The refusal comes only as a toast, and no activity
        // is started.
        login.certNumberEdit.setText("000000");
        login.loginButton.performClick();
        await(() -> "잘못된 인증번호 입니다.".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        assertEquals(null, shadowOf(login).getNextStartedActivity());

        // A resend to a number cut short is refused with the number's error shown.
        login.phoneNumberEdit.setText("0101234");
        // A seven-digit number is too short, so the resend shows the second phone-number error
        // text under the field.
        login.reCertButton.performClick();
        assertEquals(View.VISIBLE, login.phoneNumberErrorText.getVisibility());
        assertEquals(login.getString(R.string.input_error_phonenumber2), login.phoneNumberErrorText.getText().toString());
    }
}
