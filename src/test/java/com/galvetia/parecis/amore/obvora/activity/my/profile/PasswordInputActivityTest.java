/*
 * Checks the password gate. A wrong password brings the mismatch toast and keeps the screen open;
 * the right one finishes it with RESULT_OK.
 */
package com.galvetia.parecis.amore.obvora.activity.my.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.my.MyTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppStart.LoopbackRunner.class)
public class PasswordInputActivityTest extends MyTestSupport {

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneLetsThrough() throws Exception {
        PasswordInputActivity input = Robolectric.buildActivity(PasswordInputActivity.class).setup().get();
        EditText password = input.findViewById(R.id.password_number);
        password.setText("hana9999!");
        input.findViewById(R.id.btn_ok).performClick();
        // The password is checked through the server, so the toast is awaited, and await yields
        // its text once one exists.
        assertEquals("비밀번호가 일치하지 않습니다.", await(ShadowToast::getTextOfLatestToast));
        // A refusal must leave the gate open.
        assertFalse(input.isFinishing());

        password.setText("hana1234!");
        input.findViewById(R.id.btn_ok).performClick();
        await(input::isFinishing);
        // The caller learns of success from the result code.
        assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());
    }
}
