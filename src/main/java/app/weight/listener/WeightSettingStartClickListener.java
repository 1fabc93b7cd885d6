/*
 * Cancel listener on the settings screen that closes the weight layout when pressed.
 */
package app.weight.listener;

import android.view.View;

import app.dialog.AlertConfirmRedDialogFragment;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightSettingActivity;

public class WeightSettingStartClickListener implements AlertConfirmRedDialogFragment.OnCancelListener {
    public final WeightSettingActivity activity;

    public WeightSettingStartClickListener(WeightSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The layout is fetched from the activity at click time and passed back to its
        // closeWeightLayout.
        activity.closeWeightLayout(WeightSettingActivity.getWeightLayout(activity));
    }
}
