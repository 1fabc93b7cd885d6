/*
 * Stops a scan only if one appears active, judged by a non-null data listener on the manager. In
 * that case it clears the listener and publishes a stop event with an empty-filter scan model;
 * otherwise it only logs.
 */
package icdevice.manager.task;

import cn.galvilio.icdevicemanager.notify.ble.ICBlePublishEvent;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePScanModel;
import icdevice.manager.tasks.callback.DataCallback;
import app.bodyfat.util.DeviceLogger;
import app.bodyfat.util.TaskPool;

import java.util.ArrayList;

public class StopScanTask implements TaskPool.BleTask {
    public final DeviceManager manager;

    public StopScanTask(DeviceManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (DeviceManager.getDataListener(this.manager) != null) {
            DeviceLogger.info("ICDMGR", "stop scan");
            // The listener is cleared before the stop event is published, so a second StopScanTask
            // run finds null and only logs.
            DeviceManager.setDataListener(this.manager, (DataCallback) null);
            ICBlePScanModel scanModel = new ICBlePScanModel();
            scanModel.addFilterKeys(new ArrayList<>());
            DeviceManager.publishBleEvent(this.manager, ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeStopScan, scanModel);
            return;
        }
        DeviceLogger.info("ICDMGR", "no start scan, so don't stop scan");
    }
}
