/*
 * Pool task that reports to a RemoveDeviceCallBack that removing the given device failed with the
 * device-parameter-error code.
 */
package icdevice.manager.task;

import cn.galvilio.icdevicemanager.model.other.ICConstant;
import device.callback.RemoveDeviceCallBack;
import device.info.DeviceCommand;
import app.bodyfat.util.TaskPool.BleTask;

/**
 * 任务：移除设备的回调
 */
public class RemoveDeviceParamErrorTask implements BleTask {

    public final DeviceManager manager;
    public final RemoveDeviceCallBack callback;
    public final DeviceCommand device;

    public RemoveDeviceParamErrorTask(DeviceManager manager, RemoveDeviceCallBack callback, DeviceCommand device) {
        this.manager = manager;
        this.callback = callback;
        this.device = device;
    }

    @Override
    public void run() {
        // A null callback makes run a no-op; unlike the two failure tasks without a device, this
        // one passes the device it was built with.
        if (this.callback != null) {
            this.callback.onResult(device, ICConstant.ICRemoveDeviceCallBackCode.ICRemoveDeviceCallBackCodeFailedAndDeviceParamError);
        }
    }

}
