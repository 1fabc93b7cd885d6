package app.weight.listener;

import android.view.View;

import app.dialog.AlertConfirmRedDialogFragment;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightSettingActivity;

/**
 * Cancel listener on the settings screen that ignores the click, for dialogs whose cancel button
 * needs no extra action.
 */
public class WeightSettingNoopClickListener implements AlertConfirmRedDialogFragment.OnCancelListener {
    public final WeightSettingActivity activity;

    public WeightSettingNoopClickListener(WeightSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }
}
