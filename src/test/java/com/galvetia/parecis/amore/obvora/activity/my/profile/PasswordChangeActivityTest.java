/*
 * Changes the password. A mismatched confirmation is refused with a toast. A matching one saves,
 * shows the success toast, finishes the screen and stores the new password on the loopback
 * server's member.
 */
package com.galvetia.parecis.amore.obvora.activity.my.profile;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.MyTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppStart.LoopbackRunner.class)
public class PasswordChangeActivityTest extends MyTestSupport {

    @Test
    public void newPasswordReplacesTheOld() throws Exception {
        PasswordChangeActivity change = Robolectric.buildActivity(PasswordChangeActivity.class).setup().get();
        ((EditText) change.findViewById(R.id.password_now)).setText("hana1234!");
        ((EditText) change.findViewById(R.id.password_new)).setText("newpass77!");
        ((EditText) change.findViewById(R.id.password_re_new)).setText("newpass7!");
        change.findViewById(R.id.btn_save).performClick();
        // The toast is read right after the click, so the mismatch check runs on the click itself.
        assertEquals(change.getString(R.string.input_error_password_no_same), ShadowToast.getTextOfLatestToast());

        ((EditText) change.findViewById(R.id.password_re_new)).setText("newpass77!");
        change.findViewById(R.id.btn_save).performClick();
        // The screen finishes only after the server has answered.
        await(change::isFinishing);
        assertEquals("비밀번호가 변경 되었습니다.", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass77!", member().get("loginPwd").getAsString());
    }
}
