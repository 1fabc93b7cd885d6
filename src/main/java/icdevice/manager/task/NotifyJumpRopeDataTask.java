/*
 * Pool task that hands a jump-rope reading from a worker upload event to the DeviceExecutor
 * callback for the given device.
 */
package icdevice.manager.task;

import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;
import device.config.JumpRopeData;
import device.info.DeviceCommand;
import app.bodyfat.util.TaskPool.BleTask;

public class NotifyJumpRopeDataTask implements BleTask {
    public final DeviceManager manager;
    public final DeviceExecutor callback;
    public final DeviceCommand device;
    public final ICWUploadEvent event;

    public NotifyJumpRopeDataTask(DeviceManager manager, DeviceExecutor callback, DeviceCommand device, ICWUploadEvent event) {
        this.manager = manager;
        this.callback = callback;
        this.device = device;
        this.event = event;
    }

    @Override
    public void run() {
        // The event's data is cast to JumpRopeData, so this task must only be built for such
        // events, or run throws ClassCastException.
        this.callback.onDataReceived(this.device, (JumpRopeData) this.event.data);
    }
}
