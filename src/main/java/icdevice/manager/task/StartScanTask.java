/*
 * Starts a BLE scan through the manager, but only when Bluetooth is powered on. It builds a scan
 * model with an empty filter list and publishes a stop event if a data listener is already set. It
 * then installs the new callback as the listener and publishes the start event.
 */
package icdevice.manager.task;

import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.ble.ICBlePublishEvent;
import cn.galvilio.icdevicemanager.notify.ble.model.publish.ICBlePScanModel;
import icdevice.manager.tasks.callback.DataCallback;
import app.bodyfat.util.DeviceLogger;
import app.bodyfat.util.TaskPool;

import java.util.ArrayList;

public class StartScanTask implements TaskPool.BleTask {
    public final DataCallback scanCallback;
    public final DeviceManager manager;

    public StartScanTask(DeviceManager manager, DataCallback scanCallback) {
        this.manager = manager;
        this.scanCallback = scanCallback;
    }

    @Override
    public void run() {
        // Any state other than powered on logs and returns, so the listener is left as it was and
        // no event is published.
        if (DeviceManager.getBleState(this.manager) != ICConstant.ICBleState.ICBleStatePoweredOn) {
            DeviceLogger.info("ICDMGR", "start scan...failed,ble is disable");
            return;
        }
        DeviceLogger.info("ICDMGR", "start scan...");
        ICBlePScanModel scanModel = new ICBlePScanModel();
        scanModel.addFilterKeys(new ArrayList<>());
        // a scan already running is stopped before the new one starts
        if (DeviceManager.getDataListener(this.manager) != null) {
            DeviceManager.publishBleEvent(this.manager, ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeStopScan, scanModel);
        }
        // The listener is replaced before the start event is published, so the new callback is
        // already in place when that event goes out.
        DeviceManager.setDataListener(this.manager, this.scanCallback);
        DeviceManager.publishBleEvent(this.manager, ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeStartScan, scanModel);
    }
}
