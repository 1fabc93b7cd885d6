/*
 * Defers a call to the manager's static doInit, passing the manager and the payload captured at
 * construction; running the task does nothing else.
 */
package icdevice.manager.task;

import app.bodyfat.util.TaskPool;
import device.callback.DataPayload;

public class RefreshDeviceListTask implements TaskPool.BleTask {
    public final DataPayload payload;
    public final DeviceManager manager;

    public RefreshDeviceListTask(DeviceManager manager, DataPayload payload) {
        this.manager = manager;
        this.payload = payload;
    }

    @Override
    public void run() {
        DeviceManager.doInit(manager, payload);
    }
}
