/*
 * Pool task that reports a weight unit for one device to the DeviceExecutor callback via
 * onWeightUnit when run.
 */
package icdevice.manager.task;

import cn.galvilio.icdevicemanager.model.other.ICConstant;
import device.info.DeviceCommand;
import app.bodyfat.util.TaskPool.BleTask;

public class NotifyWeightUnitTask implements BleTask {
    public final DeviceManager manager;
    public final DeviceExecutor callback;
    public final DeviceCommand device;
    public final ICConstant.ICWeightUnit unit;

    public NotifyWeightUnitTask(DeviceManager manager, DeviceExecutor callback, DeviceCommand device, ICConstant.ICWeightUnit unit) {
        this.manager = manager;
        this.callback = callback;
        this.device = device;
        this.unit = unit;
    }

    @Override
    public void run() {
        // Sends the unit captured at construction; the callback must be non-null.
        this.callback.onWeightUnit(this.device, this.unit);
    }
}
