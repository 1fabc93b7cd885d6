/*
 * Connects a kitchen scale and subscribes to its notify characteristic, moving through BleWorker
 * callbacks in a fixed order. Start opens the link, a connected state leads to service discovery,
 * the result asks for FFB0's characteristics, and a reply for FFB0 turns on FFB2 notifications and
 * reports the scale as connected. A lost link or any adapter change ends the worker.
 */
package app.device.scale.ble;

import cn.galvilio.icdevicemanager.model.other.ICConstant;
import cn.galvilio.icdevicemanager.notify.worker.ICWUploadEvent;

import app.ble.worker.BleWorker;
import event.report.BleCharacteristic;

import java.util.List;

/**
 * Worker for kitchen scales. It runs the connect flow of the other connected devices on service FFB0,
 * enables notifications on FFB2 and reports the link state; it ends with the link or when the
 * adapter state changes. No packet layout of these devices is known, so their notifications are
 * not decoded and setting commands are answered as not supported (BleWorker's default).
 */
public class KitchenScaleDevice extends BleWorker {
    /**
     * Used both to request characteristics and to recognise the reply, so it must stay equal to
     * the service the scale exposes.
     */
    public static final String SERVICE_UUID = "0000FFB0-0000-1000-8000-00805F9B34FB";
    public static final String NOTIFY_UUID = "0000FFB2-0000-1000-8000-00805F9B34FB";

    @Override
    public void onWorkerStart() {
        connect();
    }

    @Override
    public void onBleStateChanged(ICConstant.ICBleState state) {
        // The worker stops on any adapter state change, not only when the adapter turns off.
        finish();
    }

    @Override
    public void onConnectChanged(ICConstant.ICDeviceConnectState state, Exception error) {
        if (state == ICConstant.ICDeviceConnectState.ICDeviceConnectStateConnected) {
            // Reaching the connected state starts service discovery only; the connected event is
            // sent after the characteristics arrive.
            discoverServices();
        } else {
            // Each non-connected state finishes the worker first and then sends the disconnected
            // event.
            finish();
            uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeDisConnected, null);
        }
    }

    @Override
    public void onServicesDiscovered(List<String> services, Exception error) {
        // FFB0 is requested no matter which services or error were reported.
        discoverCharacteristics(SERVICE_UUID);
    }

    @Override
    public void onCharacteristicsDiscovered(String serviceUuid, List<BleCharacteristic> characteristics, Exception error) {
        // Case is ignored because the reported UUID string may use lower-case hex; replies for
        // other services are ignored.
        if (SERVICE_UUID.equalsIgnoreCase(serviceUuid)) {
            setNotify(true, SERVICE_UUID, NOTIFY_UUID);
            uploadWorkerEvent(ICWUploadEvent.ICWUploadEventType.ICWUploadEventTypeConnected, null);
        }
    }
}
