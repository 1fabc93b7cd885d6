/*
 * Robolectric tests of the password-find flow against the loopback server, using the next, await,
 * pick, lastSms and server helpers from LoginTestSupport. findAfterSmsCheck starts from the ID
 * login screen, fills in the person's details, picks the first option in each picker, requests the
 * SMS code, types the digits from the last SMS sent to that phone and taps find. One test goes on
 * to the success screen, generates a password and logs in; the other checks the toast shown for a
 * verified person with no account.
 */
package com.galvetia.parecis.amore.obvora.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.util.AppPrefs;

@RunWith(AppStart.LoopbackRunner.class)
public class PasswordFindActivityTest extends LoginTestSupport {

    @Test
    public void smsCheckThenAGeneratedPasswordIsSetAndLogsIn() throws Exception {
        PasswordFindActivity find = findAfterSmsCheck("hana01", "김하나", "19900315", "01012345678");
        Intent found = next(find);
        assertEquals(PasswordFindSuccessActivity.class.getName(), found.getComponent().getClassName());

        PasswordFindSuccessActivity reset = Robolectric.buildActivity(PasswordFindSuccessActivity.class, found).setup().get();
        reset.autoGenCheck.setChecked(true);
        // The lambda returns null while the button is not clickable, and await is given null to
        // mean not yet.
        await(() -> reset.loginButton.isClickable() ? true : null);
        reset.loginButton.performClick();

        assertEquals(MainActivity.class.getName(), next(reset).getComponent().getClassName());
        assertEquals("1001", AppPrefs.getUserNumber());
        // The password the success screen generated is the one the server now stores for member
        // 1001.
        assertEquals(reset.autoPassword, server.find("members", "mbrNo", "1001").get("loginPwd").getAsString());
        // The most recent server log entry must be the ID login, so logging in was the last call
        // made.
        assertTrue(server.log.get(server.log.size() - 1).contains("loginById"));
    }

    @Test
    public void aCheckedPersonWithNoAccountIsToldSo() throws Exception {
        PasswordFindActivity find = findAfterSmsCheck("sena01", "박세나", "19920704", "01055556666");
        // The person passes the SMS check, but the find fails and only the no-matching-member
        // toast appears.
        await(() -> "일치하는 회원 정보가 없습니다.".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        // On this failure the screen stays open.
        assertFalse(find.isFinishing());
    }

    /** Password find from the ID login screen: the person's details, the first gender, nationality and carrier, the SMS code, then find. */
    private PasswordFindActivity findAfterSmsCheck(String id, String name, String birthday, String phone) throws Exception {
        IDLoginActivity login = Robolectric.buildActivity(IDLoginActivity.class).setup().get();
        login.findViewById(R.id.password_find).performClick();
        PasswordFindActivity find = Robolectric.buildActivity(PasswordFindActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();

        find.userIdField.setText(id);
        find.nameField.setText(name);
        find.birthdayField.setText(birthday);
        find.phoneNumberField.setText(phone);
        find.findViewById(R.id.btn_gender).performClick();
        // Each pick(0) chooses the first entry in the picker the preceding click opened.
        pick(0);
        find.findViewById(R.id.btn_nationality).performClick();
        pick(0);
        find.telecomPicker.performClick();
        pick(0);
        assertTrue(find.certRequestButton.isClickable());
        find.certRequestButton.performClick();
        await(() -> find.certNumberLayout.getVisibility() == View.VISIBLE ? true : null);
        // The code is taken from the last SMS the server sent to this phone, with every non-digit
        // character removed.
        find.certNumberField.setText(lastSms(phone).replaceAll("\\D", ""));
        find.findPasswordButton.performClick();
        return find;
    }
}
