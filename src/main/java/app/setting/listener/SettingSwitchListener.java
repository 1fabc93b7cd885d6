/*
 * Keeps the auto-login setting in step with a switch. On each change it mirrors the new state onto
 * the activity's auto-login check view, stores it in AppPrefs, and passes "Y" or "N" to
 * SettingActivity.handleAutoLoginChange, in that order.
 */
package app.setting.listener;

import android.widget.CompoundButton;

import app.util.AppPrefs;

import com.galvetia.parecis.amore.obvora.activity.my.setting.SettingActivity;

public class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {

    private final SettingActivity activity;

    public SettingSwitchListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        System.out.println("devuser isChecked : " + isChecked);

        // Both branches run the same three steps; only the boolean and the flag letter differ.
        if(isChecked){
            SettingActivity.getAutoLoginCheck(activity).setChecked(true);
            AppPrefs.setAutoLogin(true);
            SettingActivity.handleAutoLoginChange(activity, "Y");
        }else{
            SettingActivity.getAutoLoginCheck(activity).setChecked(false);
            AppPrefs.setAutoLogin(false);
            SettingActivity.handleAutoLoginChange(activity, "N");
        }
    }
}
