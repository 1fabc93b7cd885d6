package com.galvetia.parecis.amore.obvora.activity.my.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.galvetia.parecis.amore.obvora.AppStart;
import com.galvetia.parecis.amore.obvora.R;
import com.galvetia.parecis.amore.obvora.activity.SplashActivity;
import com.galvetia.parecis.amore.obvora.activity.my.MyTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.util.AppPrefs;

@RunWith(AppStart.LoopbackRunner.class)
public class SettingActivityTest extends MyTestSupport {

    @Test
    public void settingOffersTheNewerVersionTurnsAutoLoginOffAndLogsOut() throws Exception {
        AppPrefs.setAutoLogin(true);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        await(() -> setting.versionButton.getVisibility() == View.VISIBLE);

        ((CheckBox) setting.findViewById(R.id.btn_check)).setChecked(false);
        await(() -> "N".equals(member().get("autoLoginYn").getAsString()));
        assertTrue(!AppPrefs.isAutoLogin());

        setting.findViewById(R.id.setting_logout_title).performClick();
        Intent splash = next(setting);
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        assertEquals("", AppPrefs.getAutoToken());
    }
}
