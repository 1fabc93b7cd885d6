/*
 * Pool task that reports a ruler's unit for one device to the DeviceExecutor callback through
 * onRulerUnit when run.
 */
package icdevice.manager.task;

import cn.galvilio.icdevicemanager.model.other.ICConstant;
import device.info.DeviceCommand;
import app.bodyfat.util.TaskPool.BleTask;

public class NotifyRulerUnitTask implements BleTask {
    public final DeviceManager manager;
    public final DeviceExecutor callback;
    public final DeviceCommand device;
    public final ICConstant.ICRulerUnit unit;

    public NotifyRulerUnitTask(DeviceManager manager, DeviceExecutor callback, DeviceCommand device, ICConstant.ICRulerUnit unit) {
        this.manager = manager;
        this.callback = callback;
        this.device = device;
        this.unit = unit;
    }

    @Override
    public void run() {
        // Sends the unit captured at construction, not a value read at run time.
        this.callback.onRulerUnit(this.device, this.unit);
    }
}
