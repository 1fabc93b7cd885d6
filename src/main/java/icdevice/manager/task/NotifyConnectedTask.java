/*
 * Pool task that, when run, reports to a DeviceExecutor callback that one device has reached the
 * connected state.
 */
package icdevice.manager.task;

import cn.galvilio.icdevicemanager.model.other.ICConstant;
import device.info.DeviceCommand;
import app.bodyfat.util.TaskPool.BleTask;

public class NotifyConnectedTask implements BleTask {
    public final DeviceManager manager;
    public final DeviceExecutor callback;
    public final DeviceCommand device;

    public NotifyConnectedTask(DeviceManager manager, DeviceExecutor callback, DeviceCommand device) {
        this.manager = manager;
        this.callback = callback;
        this.device = device;
    }

    @Override
    public void run() {
        // The callback is invoked without a null check, so it must be set before the task is
        // dispatched.
        this.callback.onConnectStateChanged(this.device, ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected);
    }
}
