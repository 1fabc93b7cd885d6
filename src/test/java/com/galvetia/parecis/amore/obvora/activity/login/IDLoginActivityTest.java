package com.galvetia.parecis.amore.obvora.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.MainActivity;
import com.galvetia.parecis.amore.obvora.activity.StartSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.util.AppPrefs;

@RunWith(AppStart.LoopbackRunner.class)
public class IDLoginActivityTest extends LoginTestSupport {

    @Test
    public void idAndPasswordLogInAndOpenTheMainScreen() throws Exception {
        StartSelectActivity choices = Robolectric.buildActivity(StartSelectActivity.class).setup().get();
        choices.findViewById(R.id.btn_id_start).performClick();
        Intent open = shadowOf(choices).getNextStartedActivity();
        IDLoginActivity login = Robolectric.buildActivity(IDLoginActivity.class, open).setup().get();

        ((EditText) login.findViewById(R.id.beautypoint_id)).setText("hana01");
        assertFalse(login.loginButton.isClickable());
        ((EditText) login.findViewById(R.id.password_number)).setText("hana1234!");
        assertTrue(login.loginButton.isClickable());
        login.loginButton.performClick();

        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("1001", AppPrefs.getUserNumber());
        assertEquals(server.find("sessions", "token", AppPrefs.getAutoToken()).get("mbrNo").getAsInt(), 1001);
        String sent = server.log.get(server.log.size() - 1);
        assertTrue(sent, sent.contains("loginById") && !sent.contains("hana1234!"));
    }
}
