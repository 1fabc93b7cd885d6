/*
 * Device-manager callback that writes the add-device result code to the weight main screen's log.
 * It reaches that screen through the scan runnable that created it.
 */
package app.weight.listener;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

import device.callback.AddDeviceCallBack;
import device.info.DeviceCommand;

public class AddDeviceStateLogger implements AddDeviceCallBack {

    /**
     * Kept only so the callback can reach the runnable's activity.
     */
    public final DeviceScanRunnable owner;

    public AddDeviceStateLogger(DeviceScanRunnable deviceScanRunnable) {
        this.owner = deviceScanRunnable;
    }

    @Override
    public void onResult(DeviceCommand deviceCommand, ICConstant.ICAddDeviceCallBackCode icAddDeviceCallBackCode) {
        owner.activity.logMessage("add device state : " + icAddDeviceCallBackCode);
    }
}
