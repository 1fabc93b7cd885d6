package app.weight.listener;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightSettingActivity;

import icdevice.manager.task.sdk.callback.AddDeviceCallback;
import icdevice.manager.task.sdk.model.DeviceCommand;

/**
 * Logs the result code of a device add from the settings screen.
 */
public class SettingAddDeviceCallback implements AddDeviceCallback {

    public final WeightSettingActivity activity;

    public SettingAddDeviceCallback(WeightSettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onResult(DeviceCommand deviceCommand, ICConstant.ICAddDeviceCallBackCode icAddDeviceCallBackCode) {
        activity.logMessage("add device state : " + icAddDeviceCallBackCode);
    }
}
