/*
 * Holds the settings activity only to start the system location source settings from it when the
 * dialog's confirm button is clicked. The clicked view is not used, and no result comes back to
 * the activity.
 */
package app.weight.listener;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import app.dialog.AlertConfirmRedDialogFragment;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightSettingActivity;

/**
 * Confirm side of the GPS dialog on the settings screen: opens the system location settings so
 * the user can switch GPS on before adding a scale.
 */
public class GpsDialogConfirmListener implements AlertConfirmRedDialogFragment.OnConfirmListener {
    public final WeightSettingActivity activity;

    public GpsDialogConfirmListener(WeightSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
