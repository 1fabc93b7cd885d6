/*
 * Device-manager callback for the settings screen that writes the remove-device result code to
 * that screen's log and does nothing else.
 */
package app.weight.listener;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightSettingActivity;

import device.callback.RemoveDeviceCallBack;
import device.info.DeviceCommand;

public class SettingRemoveDeviceCallback implements RemoveDeviceCallBack {

    public final WeightSettingActivity activity;

    public SettingRemoveDeviceCallback(WeightSettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onResult(DeviceCommand deviceCommand, ICConstant.ICRemoveDeviceCallBackCode icRemoveDeviceCallBackCode) {
        // Success and failure codes are logged the same way, and the device command is ignored.
        activity.log("delete device state : " + icRemoveDeviceCallBackCode);
    }
}
