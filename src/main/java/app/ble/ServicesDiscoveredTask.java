/*
 * Handles a service-discovery callback on the task pool and reports it as a discover-service
 * upload event. run first cancels the pending timeout for the device key. On success it collects
 * the string form of every discovered service UUID into a service list, logs it as JSON and posts
 * it. On failure it posts a null payload with an exception built from the GATT status.
 */
package app.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;

import app.bodyfat.util.BleUtils;
import app.bodyfat.util.DeviceLogger;
import app.bodyfat.util.TaskPool;
import event.bus.EventBus;
import event.report.ServiceList;
import sdk.errors.BleErrorFactory;
import cn.galvilio.icdevicemanager.notify.ble.model.ICBleUploadEvent;

import java.util.ArrayList;
import java.util.List;

public class ServicesDiscoveredTask implements TaskPool.BleTask {
    public final GattCallback gattCallback;
    public final BluetoothGatt gatt;
    public final int status;

    public ServicesDiscoveredTask(GattCallback callback, BluetoothGatt gatt, int status) {
        this.gattCallback = callback;
        this.gatt = gatt;
        this.status = status;
    }

    @Override
    public void run() {
        String key = gattCallback.manager.identifierOf(gatt.getDevice());

        // The pending timeout is cancelled before the status check, so on failure too.
        gattCallback.manager.cancelTimeoutTask(key);
        DeviceSession device = gattCallback.manager.findSession(key);

        ICBleUploadEvent ev;
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // Services are read from the GATT when the task runs; an empty list still produces a
            // success event with no tags.
            List<BluetoothGattService> services = gatt.getServices();
            List<String> uuids = new ArrayList<String>();
            for (BluetoothGattService service : services) {
                uuids.add(gattCallback.manager.uuidToString(service.getUuid()));
            }

            DeviceLogger.info(device.macAddress,  "upload discover services, %s", BleUtils.listToJson(uuids));
            ServiceList svr = new ServiceList();
            svr.tags = uuids;
            // Example: two discovered services produce tags holding two UUID strings, in the order
            // getServices returned them.
            ev = ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeDiscoverService, key, svr,null);
        } else {
            DeviceLogger.error(device.macAddress,  "upload discover services err=%d", status);
            Exception err = BleErrorFactory.createException(status, "GATT Exception:" + status);
            ev = ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeDiscoverService, key, null,err);

        }
        EventBus.post(ev);
    }
}
