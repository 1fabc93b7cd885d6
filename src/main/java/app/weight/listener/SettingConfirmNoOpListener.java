/*
 * Confirm handler for an alert dialog on the settings screen whose click does nothing. The stored
 * activity is never read.
 */
package app.weight.listener;

import android.view.View;

import app.dialog2.AlertDialogFragment;
import com.galvetia.parecis.amore.obvora.activity.weight.WeightSettingActivity;

public class SettingConfirmNoOpListener implements AlertDialogFragment.AlertConfirmListener {

    public final WeightSettingActivity activity;

    public SettingConfirmNoOpListener(WeightSettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
    }
}
