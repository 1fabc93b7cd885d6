/*
 * Confirm listener for a settings-screen alert whose click handler does nothing, so pressing
 * confirm triggers no settings-screen action.
 */
package app.weight.listener;

import android.view.View;

import app.dialog2.AlertDialogFragment;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightSettingActivity;

public class WeightSettingDisabledClickListener implements AlertDialogFragment.AlertConfirmListener {
    public final WeightSettingActivity activity;

    public WeightSettingDisabledClickListener(WeightSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
