/*
 * Forwards each legacy LE scan result to the handler with its RSSI and raw scan record; the name
 * and service UUIDs are passed as null.
 */
package app.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

public class LeScanCallbackImpl implements BluetoothAdapter.LeScanCallback {
    public final BleHandler manager;
    public LeScanCallbackImpl(BleHandler setupman) {
        this.manager = setupman;
    }
    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.manager.addScanResult(device, null, null, rssi, scanRecord);
    }
}
