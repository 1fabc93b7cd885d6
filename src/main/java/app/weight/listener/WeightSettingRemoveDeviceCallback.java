/*
 * Logs the result code of a device removal through the device manager on the settings screen; the
 * command is ignored and nothing on screen changes.
 */
package app.weight.listener;

import device.info.DeviceCommand;
import device.callback.RemoveDeviceCallBack;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightSettingActivity;

public class WeightSettingRemoveDeviceCallback implements RemoveDeviceCallBack {
    public final WeightSettingActivity activity;

    public WeightSettingRemoveDeviceCallback(WeightSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(DeviceCommand command, ICConstant.ICRemoveDeviceCallBackCode callBackCode) {
        // The log uses the same message text as the main screen's removal callback.
        activity.log("delete device state : " + callBackCode);
    }
}
