/*
 * Timer callback for a set-notify request that got no answer in time. It logs the characteristic
 * UUID against the session's MAC address and posts a set-notify upload event with the stored
 * notify info and an error built from the set-notify timeout code.
 */
package app.ble;

import app.bodyfat.util.DelayedTask;
import app.bodyfat.util.DeviceLogger;
import event.report.NotifyInfo;
import sdk.errors.BleErrorFactory;
import cn.galvilio.icdevicemanager.manager.err.ICErrorCode;
import cn.galvilio.icdevicemanager.notify.ble.model.ICBleUploadEvent;
import event.bus.EventBus;

public class NotifyTimeoutTask implements DelayedTask.Callback {
    public final BleHandler manager;
    public final DeviceSession device;
    public final String characteristicUuid;
    public final String address;
    /**
     * Notify info captured when the timer was created and returned unchanged as the event payload.
     */
    public final NotifyInfo notifyState;

    public NotifyTimeoutTask(BleHandler mgr,DeviceSession device, String characteristicUuid, String address, NotifyInfo notify) {
        this.manager = mgr;
        this.device = device;
        this.characteristicUuid = characteristicUuid;
        this.address = address;
        this.notifyState = notify;
    }

    @Override
    public void onTimeout() {
        DeviceLogger.info(device.macAddress,  "set notify timeout, characteristic:%s", characteristicUuid);
        Exception err = BleErrorFactory.fromCode(ICErrorCode.BLE_ERROR_SETNOTIFY_TIMEOUT);
        EventBus.post(ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeSetNotify, address,notifyState, err));
    }
}
