/*
 * Runs when a pending connection attempt times out. If a GATT handle was already stored on the
 * session, it disconnects that handle, then logs the timeout and posts a connect-changed event
 * carrying a connect-timeout error. Listeners learn of the failure through the event bus, keyed by
 * the address the task was built with.
 */
package app.ble;

import cn.galvilio.icdevicemanager.manager.err.ICErrorCode;
import cn.galvilio.icdevicemanager.notify.ble.model.ICBleUploadEvent;

import app.bodyfat.util.DelayedTask;
import app.bodyfat.util.DeviceLogger;
import sdk.errors.BleErrorFactory;
import event.bus.EventBus;

public class ConnectTimeoutTask  implements DelayedTask.Callback{
    public final String address;
    public final DeviceSession session;
    public final BleHandler owner;

    public ConnectTimeoutTask(BleHandler owner,DeviceSession session, String address) {
        this.owner = owner;
        this.session = session;
        this.address = address;
    }

    @Override
    public void onTimeout() {
        DeviceSession d = this.session;
        // The gatt field is set only once ConnectGattTask has run, so a timeout that fires before
        // then has no link to tear down.
        if (d.gatt != null) {
            DeviceLogger.info(d.macAddress, "close gatt");
            this.session.gatt.disconnect();
        }
        DeviceLogger.error(this.session.macAddress, "connect timeout...");
        Exception error = BleErrorFactory.fromCode(ICErrorCode.BLE_ERROR_CONNECT_TIMEOUT);
        // The event carries no data object and the timeout error, so subscribers see a failed
        // connection for this address.
        EventBus.post(ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeConnectChanged, this.address, null, error));

    }
}
