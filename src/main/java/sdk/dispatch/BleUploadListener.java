/*
 * Bus listener that hands each event to the worker manager's BLE upload handler; the cast means it
 * must be registered only for ICBleUploadEvent, or a ClassCastException is thrown.
 */
package sdk.dispatch;

import cn.galvilio.icdevicemanager.manager.worker.ICWorkerManager;
import cn.galvilio.icdevicemanager.notify.ble.model.ICBleUploadEvent;

import event.bus.BusEvent;
import event.bus.EventBus;

public class BleUploadListener implements EventBus.EventListener {
    public final ICWorkerManager manager;

    public BleUploadListener(ICWorkerManager mgr) {
        manager = mgr;
    }

    @Override
    public void onEvent(BusEvent event) {
        manager.onBleUpload((ICBleUploadEvent) event);
    }
}
