/*
 * Applies a GATT connection-state change to the device session on the task pool and reports it.
 * The transitional states, connecting and disconnecting, are only logged and return early. For the
 * other states, the pending timeout for the device key is cancelled and the session state and
 * stored GATT are updated. The GATT is disconnected and closed when the link dropped or failed,
 * and a connect-changed event carrying the resulting state is posted.
 */
package app.ble;

import android.bluetooth.BluetoothGatt;

import app.bodyfat.util.DeviceLogger;
import app.bodyfat.util.TaskPool;
import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.ble.model.ICBleUploadEvent;
import event.bus.EventBus;
import event.report.ConnectResult;

public class ConnectionStateTask implements TaskPool.BleTask {
    public final GattCallback gattCallback;
    public final BluetoothGatt gatt;
    public final int status;
    public final int newState;

    public ConnectionStateTask(GattCallback callback, BluetoothGatt gatt, int status, int newState) {
        this.gattCallback = callback;
        this.gatt = gatt;
        this.status = status;
        this.newState = newState;
    }

    @Override
    public void run() {
        String key = gattCallback.manager.identifierOf(gatt.getDevice());
        DeviceSession device = gattCallback.manager.findSession(key);

        // Captured before any update so that a disconnect can be compared with the previous state
        // below.
        ICConstant.ICDeviceConnectState oldState = device.connectState;
        if (newState == BluetoothGatt.STATE_CONNECTED) {//连接上
            DeviceLogger.info(device.macAddress, "connected, gatt=%d, lastState=%s", status, oldState);
        } else if (newState == BluetoothGatt.STATE_CONNECTING) {//连接中
            DeviceLogger.info(device.macAddress, "connecting, gatt=%d, lastState=%s", status, oldState);
            return;
        } else if (newState == BluetoothGatt.STATE_DISCONNECTED) {//未连接
            DeviceLogger.info(device.macAddress, "disconnected, gatt=%d, lastState=%s", status, oldState);
        } else if (newState == BluetoothGatt.STATE_DISCONNECTING) {//断开连接中
            DeviceLogger.info(device.macAddress, "disconnecting, gatt=%d, lastState=%s", status, oldState);
            return;
        }

        // Reached for connected, disconnected and any other newState value, since the chain above
        // has no final else.
        gattCallback.manager.cancelTimeoutTask(key);
        if (status == BluetoothGatt.GATT_SUCCESS) {//GATT 操作成功
            if (newState == BluetoothGatt.STATE_CONNECTED) {//连接上
                device.connectState = ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected;
                //连接上时保存gatt
                device.gatt = gatt;
            } else {
                device.connectState = ICConstant.ICDeviceConnectState.ICDeviceConnectStateDisconnected;
                // Closes only on a transition; a repeated disconnected report for a session
                // already marked disconnected skips the second disconnect and close.
                if (oldState != device.connectState) {
                    gatt.disconnect();
                    gatt.close();
                    DeviceLogger.info(device.macAddress, "close gatt");
                }
            }
        } else {
            //异常了，关闭gatt

            gatt.disconnect();
            gatt.close();
            DeviceLogger.info(device.macAddress, "close gatt");
            // Any non-success status ends as disconnected, even when newState reported connected,
            // and the event below reflects that.
            device.connectState = ICConstant.ICDeviceConnectState.ICDeviceConnectStateDisconnected;
        }

        ConnectResult connectResult = new ConnectResult();
        connectResult.connectState = device.connectState;
        EventBus.post(ICBleUploadEvent.create(ICBleUploadEvent.ICBleUploadEventType.ICBleUploadEventTypeConnectChanged, key,connectResult, null));
    }
}
