/*
 * Pool task that forwards a measurement carried by a worker upload event to the DeviceExecutor
 * callback for one device.
 */
package icdevice.manager.task;

import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;
import device.config.MeasureData;
import device.info.DeviceCommand;
import app.bodyfat.util.TaskPool.BleTask;

public class NotifyMeasureDataTask implements BleTask {
    public final DeviceManager manager;
    public final DeviceExecutor callback;
    public final DeviceCommand device;
    public final ICWUploadEvent event;

    public NotifyMeasureDataTask(DeviceManager manager, DeviceExecutor callback, DeviceCommand device, ICWUploadEvent event) {
        this.manager = manager;
        this.callback = callback;
        this.device = device;
        this.event = event;
    }

    @Override
    public void run() {
        // event.data is cast to MeasureData; pairing this task with an event of another payload
        // type makes run throw ClassCastException.
        this.callback.onDataReceived(this.device, (MeasureData) this.event.data);
    }
}
