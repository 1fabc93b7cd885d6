/*
 * Writes the remove-device result code to the weight main screen's log; the device command is
 * ignored.
 */
package app.weight.listener;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

import com.galvetia.parecis.amore.obvora.activity.weight.WeightMainActivity;

import device.callback.RemoveDeviceCallBack;
import device.info.DeviceCommand;

public class MainRemoveDeviceReporter implements RemoveDeviceCallBack {

    public final WeightMainActivity activity;

    public MainRemoveDeviceReporter(WeightMainActivity weightMainActivity) {
        this.activity = weightMainActivity;
    }

    @Override
    public void onResult(DeviceCommand deviceCommand, ICConstant.ICRemoveDeviceCallBackCode icRemoveDeviceCallBackCode) {
        // Every result code takes this same path, so failures are not told apart from success.
        activity.logMessage("delete device state : " + icRemoveDeviceCallBackCode);
    }
}
