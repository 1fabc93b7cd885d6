package icdevice.manager.task;

import cn.galvilio.icdevicemanager.model.other.ICConstant;
import icdevice.manager.task.model.device.DeviceCommand;
import icdevice.manager.task.util.TaskPool.BleTask;

/**
 * Reports the disconnected state for one device; the callback must be non-null because it is not
 * checked.
 */
public class NotifyDisconnectedTask implements BleTask {
    public final DeviceManager manager;
    public final DeviceExecutor callback;
    public final DeviceCommand device;

    public NotifyDisconnectedTask(DeviceManager manager, DeviceExecutor callback, DeviceCommand device) {
        this.manager = manager;
        this.callback = callback;
        this.device = device;
    }

    @Override
    public void run() {
        this.callback.onConnectionChanged(this.device, ICConstant.ICDeviceConnectState.ICDeviceConnectStateDisconnected);
    }
}
