/*
 * Receives GATT callbacks for connections and forwards them. Characteristic change and read,
 * connection-state change, RSSI read and service discovery are each wrapped in a task and posted
 * to the shared task pool, so their work runs there and not in the callback. Write completion is
 * handled inline: it describes the characteristic and logs the result. On failure it also invokes
 * the GATT's refresh method by reflection and builds an exception, and in every case it posts a
 * write-data upload event.
 */
package app.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;

import app.bodyfat.util.DeviceLogger;
import app.bodyfat.util.TaskPool;
import event.bus.EventBus;
import event.report.BleCharacteristic;
import event.report.WriteResult;
import sdk.errors.BleErrorFactory;
import cn.galvilio.icdevicemanager.notify.ble.model.ICBleUploadEvent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GattCallback extends BluetoothGattCallback {
    /**
     * Handler shared by every task this callback creates; the tasks reach it through their
     * gattCallback field to resolve keys, sessions and UUID strings and to cancel timeouts.
     */
    public final BleHandler manager;
    public GattCallback(BleHandler setupman){
        this.manager = setupman;
    }
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // The changed task snapshots the value in its constructor, which runs here on the callback
        // thread before the task is posted.
        TaskPool.getInstance().post(new CharacteristicChangedTask(this,characteristic,gatt));
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        TaskPool.getInstance().post(new CharacteristicReadTask(this,characteristic,gatt,status));
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

        String uuid = this.manager.uuidToString(characteristic.getService().getUuid());

        WriteResult writeResult = new WriteResult();
        BleCharacteristic ceh = new BleCharacteristic();
        ceh.uuid = this.manager.uuidToString(characteristic.getUuid());
        ceh.properties = this.manager.convertProperties(characteristic.getProperties());

        writeResult.item = ceh;
        // The service UUID string goes into label; the device key is passed separately when the
        // event is created.
        writeResult.label = uuid;

        Exception err = null;

        String key = this.manager.identifierOf(gatt.getDevice());
        DeviceSession device = this.manager.findSession(key);

        if (status != BluetoothGatt.GATT_SUCCESS) {
            DeviceLogger.error(device.macAddress,  "write data error:%d", status);
            // 通过反射调用隐藏的 refresh 方法
            try {
                // refresh is looked up at runtime with no parameters; each reflection failure is
                // only printed, so the write error is still reported below.
                Method localMethod = gatt.getClass().getMethod("refresh", new Class[0]);
                ((Boolean) localMethod.invoke(gatt, new Object[0])).booleanValue();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

            err = BleErrorFactory.createException(status, "GATT Exception:"+status);
        } else {
            DeviceLogger.info(device.macAddress,  "write data success");
        }
        EventBus.post(ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeWriteData,this.manager.identifierOf(gatt.getDevice()),writeResult, err));
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        TaskPool.getInstance().post(new ConnectionStateTask(this,gatt,status, newState));
    }

    @Override
    public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
        TaskPool.getInstance().post(new RssiReadTask(this,gatt,status,rssi));
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        TaskPool.getInstance().post(new ServicesDiscoveredTask(this,gatt,status));
    }

}
