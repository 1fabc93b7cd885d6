/*
 * Forwards results from the newer LE scanner to the handler. For each single result it passes the
 * device, the advertised name, the service UUIDs converted to strings, the RSSI and the raw
 * advertisement bytes. Batch results only reach the superclass, and scan failures are logged with
 * their error code.
 */
package app.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.ParcelUuid;

import app.bodyfat.util.DeviceLogger;

import java.util.List;

public class ScanCallbackImpl extends ScanCallback {
    public final BleHandler manager;
    public ScanCallbackImpl(BleHandler setupman) {
        this.manager = setupman;
    }
    @Override
    public void onBatchScanResults(List<ScanResult> results) {
        super.onBatchScanResults(results);
    }

    @Override
    public void onScanFailed(int errorCode) {
        DeviceLogger.logVerbose("BleHanlder", "scan device failed " + errorCode);
        super.onScanFailed(errorCode);
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        BluetoothDevice bluetoothDevice = result.getDevice();//获取设备
        String name = result.getScanRecord().getDeviceName();//获取设备名
        List<ParcelUuid> uuids = result.getScanRecord().getServiceUuids();//获取service uuid 集合
        List svruuids = this.manager.parcelUuidsToStrings(uuids);
        // The full scan record bytes are passed on as they are, alongside the fields already
        // extracted from them.
        byte[] rawData = result.getScanRecord().getBytes();
        this.manager.addScanResult(bluetoothDevice, name, svruuids, result.getRssi(), rawData);
    }
}
