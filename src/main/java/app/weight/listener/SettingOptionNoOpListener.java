/*
 * Red-button confirm handler for a settings screen dialog that ignores the click. The activity
 * reference is kept but not read.
 */
package app.weight.listener;

import android.view.View;

import app.dialog2.AlertDialogRedBtnFragment;
import com.galvetia.parecis.amore.obvora.activity.weight.WeightSettingActivity;

public class SettingOptionNoOpListener implements AlertDialogRedBtnFragment.RedBtnConfirmListener {

    public final WeightSettingActivity activity;

    public SettingOptionNoOpListener(WeightSettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
    }
}
