/*
 * Confirm listener for a settings-screen alert; its click is ignored, so confirming runs no code
 * on the activity.
 */
package app.weight.listener;

import android.view.View;

import app.dialog2.AlertDialogFragment;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightSettingActivity;

public class WeightSettingIgnoredClickListener implements AlertDialogFragment.AlertConfirmListener {
    public final WeightSettingActivity activity;

    public WeightSettingIgnoredClickListener(WeightSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
