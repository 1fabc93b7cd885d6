/*
 * Confirm handler for the scale-delete dialog: it sends the delete request for the device whose
 * name and address were captured when that row's delete was tapped.
 */
package app.weight.listener;

import android.view.View;

import app.dialog.AlertConfirmRedDialogFragment;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightSettingActivity;

public class WeightSettingDeleteConfirmListener implements AlertConfirmRedDialogFragment.OnConfirmListener {
    public final WeightSettingItemClickListener outer;
    public final String deviceName;
    /**
     * Name and address are fixed at construction, so the dialog deletes the device it was opened
     * for.
     */
    public final String deviceAddress;

    public WeightSettingDeleteConfirmListener(WeightSettingItemClickListener outer, String deviceName, String deviceAddress) {
        this.outer = outer;
        this.deviceName = deviceName;
        this.deviceAddress = deviceAddress;
    }

    @Override
    public void onClick(View view) {
        // The activity is reached through the item listener that built this dialog.
        WeightSettingActivity.callDeleteScaleRequest(outer.activity, deviceName, deviceAddress);
    }
}
