package icdevice.manager.task;

import cn.galvilio.icdevicemanager.notify.worker.ICWPublishEvent;
import icdevice.manager.task.model.callback.RemoveDeviceCallback;
import icdevice.manager.task.model.device.DeviceCommand;
import icdevice.manager.task.notify.event.publish.payload.DeleteDevicesData;
import icdevice.manager.task.util.Logger2;
import icdevice.manager.task.util.TaskPool.BleTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 任务：移除设备
 */
public class RemoveDevicesTask implements BleTask {

    public final DeviceManager manager;
    public final ArrayList devices;
    public final RemoveDeviceCallback callback;
    public final List deviceNames;

    public RemoveDevicesTask(DeviceManager manager, ArrayList devices, RemoveDeviceCallback callback, List deviceNames) {
        this.manager = manager;
        this.devices = devices;
        this.callback = callback;
        this.deviceNames = deviceNames;
    }

    @Override
    public void run() {
        // Before initialization nothing is published; each device gets its own not-init failure
        // instead of a single batch result.
        if (!DeviceManager.isInitialized(this.manager)) {
            Logger2.error("ICDMGR", "remove device failed, sdk not init");
            // report the failure once per device
            Iterator it = devices.iterator();
            while (it.hasNext()) {
                DeviceCommand device = (DeviceCommand) it.next();
                // Without a callback no per-device task is posted, which also keeps
                // RemoveDeviceNotInitTask from dereferencing a null callback.
                if (callback != null) {
                    DeviceManager.postTask(manager, new RemoveDeviceNotInitTask(this, device));
                }
            }
            // Returning here keeps the delete event from being published while uninitialized.
            return;
        }

        Logger2.info("ICDMGR", "remove devices: %s", this.deviceNames);
        // The removal itself happens downstream: the device list and callback travel with the
        // delete event, and results come back through that callback.
        DeleteDevicesData data = new DeleteDevicesData();
        data.devices = this.devices;
        data.callback = this.callback;
        DeviceManager.publishEvent(manager, ICWPublishEvent.ICWPublishEventType.ICWPublishEventTypeDeleteDevices, (String) null, data);
    }
}
