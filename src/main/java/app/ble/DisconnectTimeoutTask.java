/*
 * Runs when a disconnect does not finish in time. It only logs and posts a connect-changed event
 * with a disconnect-timeout error for the task's address. Unlike the connect timeout, it does not
 * touch the session's GATT handle, so any cleanup is left to whoever handles the event.
 */
package app.ble;

import cn.galvilio.icdevicemanager.manager.err.ICErrorCode;
import cn.galvilio.icdevicemanager.notify.ble.model.ICBleUploadEvent;

import app.bodyfat.util.DelayedTask;
import app.bodyfat.util.DeviceLogger;
import sdk.errors.BleErrorFactory;
import event.bus.EventBus;

    public class DisconnectTimeoutTask implements DelayedTask.Callback {
        public final DeviceSession session;
        public final String address;
        public final BleHandler owner;

        public DisconnectTimeoutTask(BleHandler owner,DeviceSession session, String address) {
            this.owner = owner;
            this.session = session;
            this.address = address;
        }

        @Override
        public void onTimeout() {
            DeviceLogger.error(this.session.macAddress, "disconnect timeout");
            Exception error = BleErrorFactory.fromCode(ICErrorCode.BLE_ERROR_DISCONNECT_TIMEOUT);
            // The event carries no data object, only the timeout error, keyed by the address given
            // at construction.
            EventBus.post(ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeConnectChanged, this.address, null, error));
        }
    }
