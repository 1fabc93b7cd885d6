/*
 * Timer callback that reports a characteristic-discovery timeout. It logs an error for the
 * session's MAC address and posts a discover-characteristic upload event with no payload and an
 * error built from the characteristic-discovery timeout code.
 */
package app.ble;

import app.bodyfat.util.DelayedTask;
import app.bodyfat.util.DeviceLogger;
import sdk.errors.BleErrorFactory;
import cn.galvilio.icdevicemanager.manager.err.ICErrorCode;
import cn.galvilio.icdevicemanager.notify.ble.model.ICBleUploadEvent;
import event.bus.EventBus;

public class CharacteristicDiscoverTimeoutTask implements DelayedTask.Callback {
    public final BleHandler manager;
    public final DeviceSession device;
    /**
     * Identifier placed in the event, supplied by whoever schedules the timer.
     */
    public final String address;

    public CharacteristicDiscoverTimeoutTask(BleHandler mgr,DeviceSession device, String address) {
        this.manager = mgr;
        this.device = device;
        this.address = address;
    }

    @Override
    public void onTimeout() {

        DeviceLogger.error(device.macAddress,  "discover services timeout");
        Exception err = BleErrorFactory.fromCode(ICErrorCode.BLE_ERROR_DISCOVER_CHARACTERISTIC_TIMEOUT);
        EventBus.post(ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeDiscoverCharacteristic, address,null, err));
    }
}
