package app.weight.listener;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightMainActivity;

import icdevice.manager.task.sdk.callback.RemoveDeviceCallback;
import icdevice.manager.task.sdk.model.DeviceCommand;

/**
 * Logs the result code of a device removal made from the main screen.
 */
public class MainRemoveDeviceCallback implements RemoveDeviceCallback {

    public final WeightMainActivity activity;

    public MainRemoveDeviceCallback(WeightMainActivity weightMainActivity) {
        this.activity = weightMainActivity;
    }

    @Override
    public void onResult(DeviceCommand deviceCommand, ICConstant.ICRemoveDeviceCallBackCode icRemoveDeviceCallBackCode) {
        activity.logMessage("delete device state : " + icRemoveDeviceCallBackCode);
    }
}
