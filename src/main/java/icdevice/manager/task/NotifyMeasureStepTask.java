/*
 * Pool task that reports one measuring step, with its accompanying data, for a device to the
 * DeviceExecutor callback.
 */
package icdevice.manager.task;

import cn.galvilio.icdevicemanager.model.other.ICConstant;
import device.info.DeviceCommand;
import app.bodyfat.util.TaskPool.BleTask;

public class NotifyMeasureStepTask implements BleTask {
    public final DeviceManager manager;
    public final DeviceExecutor callback;
    public final DeviceCommand device;
    public final ICConstant.ICMeasureStep step;
    /**
     * Held as Object and passed through uncast, so the receiver of onMeasureStep decides its type
     * from the step.
     */
    public final Object data;

    public NotifyMeasureStepTask(DeviceManager manager, DeviceExecutor callback, DeviceCommand device, ICConstant.ICMeasureStep step, Object data) {
        this.manager = manager;
        this.callback = callback;
        this.device = device;
        this.step = step;
        this.data = data;
    }

    @Override
    public void run() {
        this.callback.onMeasureStep(this.device, this.step, this.data);
    }
}
