/*
 * Pool task that passes a scale status carried by a worker upload event to the DeviceExecutor
 * callback for one device.
 */
package icdevice.manager.task;

import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;
import device.config.ScaleStatus;
import device.info.DeviceCommand;
import app.bodyfat.util.TaskPool.BleTask;

public class NotifySampleDataTask implements BleTask {
    public final DeviceManager manager;
    public final DeviceExecutor callback;
    public final DeviceCommand device;
    public final ICWUploadEvent event;

    public NotifySampleDataTask(DeviceManager manager, DeviceExecutor callback, DeviceCommand device, ICWUploadEvent event) {
        this.manager = manager;
        this.callback = callback;
        this.device = device;
        this.event = event;
    }

    @Override
    public void run() {
        // event.data is cast to ScaleStatus; an event with any other payload makes run throw
        // ClassCastException.
        this.callback.onDataReceived(this.device, (ScaleStatus)this.event.data);
    }
}
