/*
 * Bridges the event bus to the manager. Each event received is cast to a BLE upload event and
 * passed, with the stored manager, to the static onBleUpload.
 */
package icdevice.manager.task;

import cn.galvilio.icdevicemanager.notify.ble.model.ICBleUploadEvent;
import event.bus.BusEvent;
import event.bus.EventBus;

public class BleUploadEventListener implements EventBus.EventListener {
    public final DeviceManager manager;

    public BleUploadEventListener(DeviceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onEvent(BusEvent event) {
        DeviceManager.onBleUpload(manager, (ICBleUploadEvent) event);
    }
}
