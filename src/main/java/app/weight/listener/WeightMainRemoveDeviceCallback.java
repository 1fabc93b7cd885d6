/*
 * Reports the outcome of removing a device through the device manager on the main screen by
 * logging the result code. The command argument is ignored, and no screen state changes.
 */
package app.weight.listener;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightMainActivity;

import device.info.DeviceCommand;
import device.callback.RemoveDeviceCallBack;

public class WeightMainRemoveDeviceCallback implements RemoveDeviceCallBack {
    public final WeightMainActivity activity;

    public WeightMainRemoveDeviceCallback(WeightMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(DeviceCommand command, ICConstant.ICRemoveDeviceCallBackCode callBackCode) {
        // Only the string form of the code is logged.
        activity.logMessage("delete device state : " + callBackCode);
    }
}
