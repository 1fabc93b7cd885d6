/*
 * Opens a GATT connection for a discovered device on the task pool. It stores the returned handle
 * in the shared DeviceSession so that later steps, such as the connect timeout, can disconnect it.
 */
package app.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import app.bodyfat.util.AppContext;
import app.bodyfat.util.TaskPool;

public class ConnectGattTask implements TaskPool.BleTask{
    public final BluetoothDevice device;
    public final DeviceSession session;
    public final BleHandler owner;

    public ConnectGattTask(BleHandler owner, BluetoothDevice device, DeviceSession session) {
        this.owner = owner;
        this.device = device;
        this.session = session;
    }

    @Override
    public void run() {
        // Passing false for autoConnect asks for a direct, one-shot connection. Every GATT
        // callback for this link goes to the owner's shared gattCallback.
        BluetoothGatt gatt = this.device.connectGatt(AppContext.getInstance().getContext(), false, owner.gattCallback);

        // A later ConnectTimeoutTask finds the handle through this field; until this line runs,
        // session.gatt may still be null.
        this.session.gatt = gatt;
    }
}
