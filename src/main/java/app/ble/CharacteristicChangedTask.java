/*
 * Turns a characteristic-changed notification into a read-data upload event. The constructor
 * snapshots the characteristic's bytes when the callback fires. Later, run executes from the task
 * pool: it copies that snapshot again and resolves the device key, the service and characteristic
 * UUID strings and the converted properties through the handler. It then logs the bytes as hex and
 * posts the event on the bus with no error.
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
import cn.galvilio.icdevicemanager.notify.ble.model.ICBleUploadEvent;

import java.util.Arrays;

public class CharacteristicChangedTask implements TaskPool.BleTask {
    public final GattCallback gattCallback;
    public final BluetoothGattCharacteristic characteristic;
    public final BluetoothGatt gatt;
    /**
     * Private snapshot taken in the constructor; null when the characteristic held no value.
     */
    private final byte[] value;

    public CharacteristicChangedTask(GattCallback gattCallback, BluetoothGattCharacteristic characteristic, BluetoothGatt gatt) {
        this.gattCallback = gattCallback;
        this.characteristic = characteristic;
        this.gatt = gatt;
        byte[] v = characteristic.getValue();
        // The copy matters because the task runs later, and a newer notification may update the
        // characteristic object in the meantime.
        this.value = v != null ? Arrays.copyOf(v, v.length) : null;
    }

    @Override
    public void run() {
        byte[] val = value;
        // The value is copied when the task is created, so a later notification cannot change bytes
        // already handed to listeners.
        val = Arrays.copyOf(val, val.length);

        String key = gattCallback.manager.identifierOf(gatt.getDevice());
        String uuid = gattCallback.manager.uuidToString(characteristic.getService().getUuid());
        String ch = gattCallback.manager.uuidToString(characteristic.getUuid());

        ReadResult rd = new ReadResult();
        BleCharacteristic ceh = new BleCharacteristic();
        ceh.uuid = ch;
        ceh.properties = gattCallback.manager.convertProperties(characteristic.getProperties());
        rd.item = ceh;
        // The service UUID string goes into the address field; the device key travels separately
        // when the event is created.
        rd.address = uuid;
        rd.rawData = val;

        DeviceSession device = gattCallback.manager.findSession(key);
        DeviceLogger.info(device.macAddress,  "upload data2: %s", BleUtils.bytesToHex(val));
        EventBus.post(ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeReadData, key, rd,null));
    }
}
