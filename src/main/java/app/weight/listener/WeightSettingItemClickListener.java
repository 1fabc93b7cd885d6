/*
 * Reacts to a delete tap on a device row of the settings list: it records the row position, then
 * asks for confirmation before anything is removed.
 */
package app.weight.listener;

import app.dialog.DialogHelper;
import app.weight.adapter.DeviceAdapter;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightSettingActivity;

public class WeightSettingItemClickListener implements DeviceAdapter.OnDeviceDeleteListener {
    public final WeightSettingActivity activity;

    public WeightSettingItemClickListener(WeightSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDelete(String deviceAddress, String deviceName, int position) {
        activity.log("  onItemClick   message  : " + deviceAddress + "  position : " + position);
        // The position is stored before the dialog opens, so later delete handling can find the
        // row it refers to.
        WeightSettingActivity.setDeleteIndex(activity, position);

        String message = "연결된 체중계를 삭제하시겠습니까? \n기기추가를 통해 다시 연결하실 수 있습니다.";
        // Confirm sends the delete for this name and address, while cancel does nothing.
        DialogHelper.showConfirmRedDialogWithTitleCancel(activity.getSupportFragmentManager(), "", message,
                new WeightSettingDeleteConfirmListener(this, deviceName, deviceAddress),
                new WeightSettingDeleteCancelListener(this));
    }
}
