/*
 * Handles a characteristic read callback on the task pool and posts the outcome as a read-data
 * upload event. run copies the current value, resolves the device key and session through the
 * handler, and describes the characteristic by its UUID and converted properties. It then either
 * attaches the bytes or, on a non-success GATT status, leaves rawData unset and attaches an
 * exception built from the status.
 */
package app.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import app.bodyfat.util.BleUtils;
import app.bodyfat.util.DeviceLogger;
import app.bodyfat.util.TaskPool;
import event.bus.EventBus;
import event.report.BleCharacteristic;
import event.report.ReadResult;
import sdk.errors.BleErrorFactory;
import cn.galvilio.icdevicemanager.notify.ble.model.ICBleUploadEvent;

import java.util.Arrays;

public class CharacteristicReadTask implements TaskPool.BleTask {
    public final GattCallback gattCallback;
    public final BluetoothGattCharacteristic characteristic;
    public final BluetoothGatt gatt;
    public final int status;

    public CharacteristicReadTask(GattCallback gattCallback, BluetoothGattCharacteristic characteristic, BluetoothGatt gatt, int status) {
        this.gattCallback = gattCallback;
        this.characteristic = characteristic;
        this.gatt = gatt;
        this.status = status;
    }

    @Override
    public void run() {
        byte[] val = characteristic.getValue();
        // The value is read when run executes, not when the callback arrived, so a copy is taken
        // before it is published; a null value stays null.
        val = val == null ? null : Arrays.copyOf(val, val.length);
        String key = gattCallback.manager.identifierOf(gatt.getDevice());

        DeviceSession device = gattCallback.manager.findSession(key);

        String uuid = gattCallback.manager.uuidToString(characteristic.getService().getUuid());
        String ch = gattCallback.manager.uuidToString(characteristic.getUuid());

        ReadResult rd = new ReadResult();
        BleCharacteristic ceh = new BleCharacteristic();
        ceh.uuid = ch;
        ceh.properties = gattCallback.manager.convertProperties(characteristic.getProperties());
        rd.item = ceh;
        rd.address = uuid;

        Exception err = null;
        if (status != BluetoothGatt.GATT_SUCCESS) {
            DeviceLogger.error(device.macAddress,  "upload data error: %d", status);
            // For example, status 8 gives an exception with the message "GATT Exception:8", and
            // the event still carries the characteristic description.
            err = BleErrorFactory.createException(status, "GATT Exception:"+status);
        } else {
            rd.rawData = val;
            DeviceLogger.info(device.macAddress,  "upload data: %s", BleUtils.bytesToHex(val));
        }
        EventBus.post(ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeReadData,key,rd,err));
    }
}
