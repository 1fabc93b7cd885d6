/*
 * Device-manager callback for the settings screen that writes the add-device result code to that
 * screen's log through its log method.
 */
package app.weight.listener;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightSettingActivity;

import device.callback.AddDeviceCallBack;
import device.info.DeviceCommand;

public class SettingAddDeviceCallback implements AddDeviceCallBack {

    public final WeightSettingActivity activity;

    public SettingAddDeviceCallback(WeightSettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onResult(DeviceCommand deviceCommand, ICConstant.ICAddDeviceCallBackCode icAddDeviceCallBackCode) {
        // Every code, including a failure, is only logged, and the command is unused.
        activity.log("add device state : " + icAddDeviceCallBackCode);
    }
}
