package app.weight.listener;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

import icdevice.manager.task.sdk.callback.AddDeviceCallback;
import icdevice.manager.task.sdk.model.DeviceCommand;

/**
 * Logs add-device results through the activity of the owning scan runnable.
 */
public class AddDeviceStateLogger implements AddDeviceCallback {

    public final DeviceScanRunnable owner;

    public AddDeviceStateLogger(DeviceScanRunnable deviceScanRunnable) {
        this.owner = deviceScanRunnable;
    }

    @Override
    public void onResult(DeviceCommand deviceCommand, ICConstant.ICAddDeviceCallBackCode icAddDeviceCallBackCode) {
        owner.activity.logMessage("add device state : " + icAddDeviceCallBackCode);
    }
}
