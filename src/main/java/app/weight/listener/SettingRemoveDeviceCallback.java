package app.weight.listener;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightSettingActivity;

import icdevice.manager.task.sdk.callback.RemoveDeviceCallback;
import icdevice.manager.task.sdk.model.DeviceCommand;

/**
 * Logs the result code of a device removal made from the settings screen.
 */
public class SettingRemoveDeviceCallback implements RemoveDeviceCallback {

    public final WeightSettingActivity activity;

    public SettingRemoveDeviceCallback(WeightSettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onResult(DeviceCommand deviceCommand, ICConstant.ICRemoveDeviceCallBackCode icRemoveDeviceCallBackCode) {
        activity.logMessage("delete device state : " + icRemoveDeviceCallBackCode);
    }
}
