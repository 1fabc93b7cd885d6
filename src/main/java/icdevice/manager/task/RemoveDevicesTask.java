/*
 * Pool task that removes a list of devices in one of two ways. If the SDK is initialised, it logs
 * the names and publishes a delete-devices worker event whose payload carries the device list and
 * the callback. Otherwise it logs an error and dispatches one RemoveDeviceNotInitTask per device,
 * so each device gets its own failure result.
 */
package icdevice.manager.task;

import cn.galvilio.icdevicemanager.notify.worker.ICWPublishEvent;
import device.callback.RemoveDeviceCallBack;
import device.info.DeviceCommand;
import icdevice.manager.task.event.worker.model.payload.WorkerPublishPayload;
import app.bodyfat.util.DeviceLogger;
import app.bodyfat.util.TaskPool.BleTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 任务：移除设备
 */
public class RemoveDevicesTask implements BleTask {

    public final DeviceManager manager;
    /**
     * Raw list expected to hold DeviceCommand elements; the not-initialised path casts each one.
     */
    public final ArrayList devices;
    public final RemoveDeviceCallBack callback;
    /**
     * Only feeds the log line; the removal itself is driven by devices.
     */
    public final List deviceNames;

    public RemoveDevicesTask(DeviceManager manager, ArrayList devices, RemoveDeviceCallBack callback, List deviceNames) {
        this.manager = manager;
        this.devices = devices;
        this.callback = callback;
        this.deviceNames = deviceNames;
    }

    @Override
    public void run() {
        if (!DeviceManager.isSdkInited(this.manager)) {
            DeviceLogger.error("ICDMGR", "remove device failed, sdk not init");
            // report the failure once per device
            Iterator it = devices.iterator();
            while (it.hasNext()) {
                DeviceCommand device = (DeviceCommand) it.next();
                if (callback != null) {
                    // Each failure is posted as its own task rather than called inline; an empty
                    // list or a null callback yields no results at all.
                    DeviceManager.dispatchTask(manager, new RemoveDeviceNotInitTask(this, device));
                }
            }
            return;
        }

        DeviceLogger.info("ICDMGR", "remove devices: %s", this.deviceNames);
        WorkerPublishPayload data = new WorkerPublishPayload();
        data.devices = this.devices;
        data.removeCallBack = this.callback;
        DeviceManager.publishWorkerEvent(manager, ICWPublishEvent.ICWPublishEventType.ICWPublishEventTypeDeleteDevices, null, data);
    }
}
