package com.galvetia.parecis.amore.obvora.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.MainActivity;
import com.galvetia.parecis.amore.obvora.activity.StartSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.util.AppPrefs;

@RunWith(AppStart.LoopbackRunner.class)
public class PhoneNumberLoginActivityTest extends LoginTestSupport {

    @Test
    public void smsCodeThenLoginByNumberOpensTheMainScreen() throws Exception {
        StartSelectActivity choices = Robolectric.buildActivity(StartSelectActivity.class).setup().get();
        choices.findViewById(R.id.btn_phone_start).performClick();
        PhoneNumberLoginActivity login = Robolectric.buildActivity(PhoneNumberLoginActivity.class,
                shadowOf(choices).getNextStartedActivity()).setup().get();

        login.nameEdit.setText("김하나");
        login.phoneNumberEdit.setText("01012345678");
        assertTrue(login.certRequestButton.isClickable());
        login.certRequestButton.performClick();
        await(() -> login.certNumberLayout.getVisibility() == View.VISIBLE ? true : null);

        login.certNumberEdit.setText(lastSms("01012345678").replaceAll("\\D", ""));
        login.loginButton.performClick();

        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertEquals("1001", AppPrefs.getUserNumber());
        assertTrue(server.log.get(server.log.size() - 2).contains("checkSimpleCertSms"));
        assertTrue(server.log.get(server.log.size() - 1).contains("loginByMdn"));
    }
}
