/*
 * Handles a remote RSSI read callback on the task pool: it resolves the device key and session,
 * logs the outcome and posts a read-RSSI upload event. On success the RSSI is stored in the
 * result's status field. On a non-success GATT status that field is left unset and an exception
 * built from the status is attached instead.
 */
package app.ble;

import android.bluetooth.BluetoothGatt;

import app.bodyfat.util.DeviceLogger;
import app.bodyfat.util.TaskPool;
import event.bus.EventBus;
import event.report.RssiResult;
import sdk.errors.BleErrorFactory;
import cn.galvilio.icdevicemanager.notify.ble.model.ICBleUploadEvent;

public class RssiReadTask  implements TaskPool.BleTask {
    public final GattCallback gattCallback;
    public final BluetoothGatt gatt;
    public final int status;
    public final int rssi;

    public RssiReadTask(GattCallback gattCallback, BluetoothGatt gatt, int status, int rssi) {
        this.gattCallback = gattCallback;
        this.gatt = gatt;
        this.status = status;
        this.rssi = rssi;
    }

    @Override
    public void run() {
        String key = gattCallback.manager.identifierOf(gatt.getDevice());

        Exception err = null;
        RssiResult rst = new RssiResult();

        DeviceSession device = gattCallback.manager.findSession(key);
        if (status != BluetoothGatt.GATT_SUCCESS) {
            DeviceLogger.error(device.macAddress,  "upload rssi error: %d", status);
            err = BleErrorFactory.createException(status, "GATT Exception:"+status);
        } else {
            // For example, an rssi of -60 is posted as rst.status = -60.
            rst.status = rssi;
            DeviceLogger.info(device.macAddress,  "upload rssi: %d", rssi);
        }
        EventBus.post(ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeReadRSSI, key, rst, err));
    }
}
