/*
 * Runs settings end to end. With auto-login on, it waits for the newer-version button, turns
 * auto-login off on the device and the server, and logs out to the splash with the token emptied.
 * The same run then restarts from that splash, goes through the login choices to an ID login, and
 * reaches the main screen again, which shows that logging out leaves sign-in working.
 */
package com.galvetia.parecis.amore.obvora.activity.my.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.MainActivity;
import com.galvetia.parecis.amore.obvora.activity.SplashActivity;
import com.galvetia.parecis.amore.obvora.activity.StartSelectActivity;
import com.galvetia.parecis.amore.obvora.activity.login.IDLoginActivity;
import com.galvetia.parecis.amore.obvora.activity.my.MyTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;

import app.util.AppPrefs;

@RunWith(AppStart.LoopbackRunner.class)
public class SettingActivityTest extends MyTestSupport {

    @Test
    public void settingOffersTheNewerVersionTurnsAutoLoginOffAndLogsOut() throws Exception {
        // This is set before the screen is built, so its checkbox starts ticked and unticking it
        // is a real change.
        AppPrefs.setAutoLogin(true);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The button shows once the version check offers a newer version.
        await(() -> setting.versionButton.getVisibility() == View.VISIBLE);

        ((CheckBox) setting.findViewById(R.id.btn_check)).setChecked(false);
        // Unticking sends "N" to the server and clears the local flag.
        await(() -> "N".equals(member().get("autoLoginYn").getAsString()));
        assertTrue(!AppPrefs.isAutoLogin());

        setting.findViewById(R.id.setting_logout_title).performClick();
        Intent splash = next(setting);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("", AppPrefs.getAutoToken());

        // The same run goes on from the splash to an ID login, which opens the main screen again.
        new AppPrefs().setPermissionCheck(setting, true);
        new AppPrefs().setStartAgreed(setting, true);
        SplashActivity restart = open(SplashActivity.class, splash);
        // Idling three seconds lets the splash's delayed step start the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        StartSelectActivity choices = open(StartSelectActivity.class, next(restart));
        choices.findViewById(R.id.btn_id_start).performClick();
        IDLoginActivity login = open(IDLoginActivity.class, next(choices));
        login.idInput.setText("hana01");
        login.passwordInput.setText("hana1234!");
        login.loginButton.performClick();
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
    }
}
