/*
 * Pool task that reports a kitchen scale's unit for one device to the DeviceExecutor callback by
 * calling onKitchenScaleUnit when run.
 */
package icdevice.manager.task;

import cn.galvilio.icdevicemanager.model.other.ICConstant;
import device.info.DeviceCommand;
import app.bodyfat.util.TaskPool.BleTask;

public class NotifyKitchenUnitTask implements BleTask {
    public final DeviceManager manager;
    public final DeviceExecutor callback;
    public final DeviceCommand device;
    public final ICConstant.ICKitchenScaleUnit unit;

    public NotifyKitchenUnitTask(DeviceManager manager, DeviceExecutor callback, DeviceCommand device, ICConstant.ICKitchenScaleUnit unit) {
        this.manager = manager;
        this.callback = callback;
        this.device = device;
        this.unit = unit;
    }

    @Override
    public void run() {
        // The unit is fixed at construction, so a task queued before a later change still reports
        // the older value.
        this.callback.onKitchenScaleUnit(this.device, this.unit);
    }
}
