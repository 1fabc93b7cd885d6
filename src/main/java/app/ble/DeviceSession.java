/*
 * Holds the mutable per-device state shared by the BLE tasks. ConnectGattTask writes the GATT
 * handle here, and ConnectTimeoutTask reads it to disconnect.
 */
package app.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;

import cn.galvilio.icdevicemanager.model.other.ICConstant;

import java.util.List;

public class DeviceSession {
    public BluetoothDevice bluetoothDevice;
    /**
     * Stays null until ConnectGattTask.run stores the handle from connectGatt.
     */
    public BluetoothGatt gatt;
    public List<String> services;
    public String macAddress;
    public String deviceName;
    public String broadcastName;
    public int rssi;
    public int scanFlags;
    public ICConstant.ICDeviceType deviceType;
    public ICConstant.ICDeviceCommunicationType communicationType;
    public ICConstant.ICDeviceConnectState connectState;
    public int reconnectCount;

}
