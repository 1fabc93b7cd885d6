/*
 * Carries an add request that has already passed MAC filtering. When the manager's sdkInited flag
 * is false, it logs and dispatches one not-initialised failure task per device. Otherwise it packs
 * the device list and callback into a WorkerPublishPayload and publishes an add-devices worker
 * event with no single target device.
 */
package icdevice.manager.task;

import cn.galvilio.icdevicemanager.notify.worker.ICWPublishEvent;
import device.callback.AddDeviceCallBack;
import device.info.DeviceCommand;
import icdevice.manager.task.event.worker.model.payload.WorkerPublishPayload;
import app.bodyfat.util.DeviceLogger;
import app.bodyfat.util.TaskPool;

import java.util.ArrayList;

public class AddDevicesTask implements TaskPool.BleTask {

    public final DeviceManager manager;
    public final ArrayList devices;
    public final AddDeviceCallBack callback;

    public AddDevicesTask(DeviceManager _this, ArrayList _devices, AddDeviceCallBack callback) {
        this.manager = _this;
        this.devices = _devices;
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void run() {
        // sdkInited turns true only after the first BLE state change, so adds made right after
        // doInit can still land here. With a null callback, this branch logs and returns without
        // reporting anything.
        if (DeviceManager.isSdkInited(manager) == false) {
            DeviceLogger.error(manager.logTag, "add device failed, sdk not init");
            for (DeviceCommand device : (ArrayList<DeviceCommand>) devices) {
                if (callback != null) {
                    DeviceManager.dispatchTask(manager, new AddDeviceNotInitTask(this, device));
                }
            }
            return;
        }
        DeviceLogger.info(manager.logTag, "add devices: %s", devices);

        WorkerPublishPayload payload = new WorkerPublishPayload();
        payload.devices = devices;
        payload.addCallBack = callback;

        DeviceManager.publishWorkerEvent(manager,
                ICWPublishEvent.ICWPublishEventType.ICWPublishEventTypeAddDevices,
                null, payload);
    }
}
