/*
 * Timer callback that reports a service-discovery timeout. It logs an error for the session's MAC
 * address and posts a discover-service upload event with no payload and an error from the
 * service-discovery timeout code.
 */
package app.ble;

import app.bodyfat.util.DelayedTask;
import app.bodyfat.util.DeviceLogger;
import sdk.errors.BleErrorFactory;
import cn.galvilio.icdevicemanager.manager.err.ICErrorCode;
import cn.galvilio.icdevicemanager.notify.ble.model.ICBleUploadEvent;
import event.bus.EventBus;

public class ServiceDiscoverTimeoutTask implements DelayedTask.Callback {
    public final BleHandler manager;
    public final DeviceSession device;
    /**
     * Device identifier placed in the event; the session is used only for its MAC address in the
     * log.
     */
    public final String address;

    public ServiceDiscoverTimeoutTask(BleHandler mgr,DeviceSession device, String address) {
        this.manager = mgr;
        this.device = device;
        this.address = address;
    }

    @Override
    public void onTimeout() {

        DeviceLogger.error(device.macAddress,  "discover services timeout");
        Exception err = BleErrorFactory.fromCode(ICErrorCode.BLE_ERROR_DISCOVER_SERVICE_TIMEOUT);
        EventBus.post(ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeDiscoverService, address,null, err));
    }
}
