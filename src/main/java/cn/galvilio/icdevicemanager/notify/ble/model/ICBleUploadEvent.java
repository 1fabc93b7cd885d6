/*
 * Bus event reporting a Bluetooth LE result: create stores the result kind, the device identifier,
 * a result model and an error together. Because model and error travel side by side, one event
 * type can carry either a result or a failure for the same operation.
 */
package cn.galvilio.icdevicemanager.notify.ble.model;

import cn.galvilio.icdevicemanager.notify.ble.model.upload.ICBleUBaseModel;

import event.bus.BusEvent;

public  class ICBleUploadEvent extends BusEvent {

    /**
     * Any argument may be null, and nothing checks that model and error agree with each other.
     */
    public static ICBleUploadEvent create(ICBleUploadEventType type, String identifier, ICBleUBaseModel model, Exception er) {
        ICBleUploadEvent icBleUModel = new ICBleUploadEvent();
        icBleUModel.error = er;
        icBleUModel.type = type;
        icBleUModel.model = model;
        icBleUModel.identifier = identifier;
        return  icBleUModel;
    }

    public enum ICBleUploadEventType{
        ICBleUploadEventTypeStateChanged,
        ICBleUploadEventTypeScanDevice,
        ICBleUploadEventTypeSearch,
        ICBleUploadEventTypeConnectChanged,
        ICBleUploadEventTypeDiscoverService,
        ICBleUploadEventTypeDiscoverCharacteristic,
        ICBleUploadEventTypeSetNotify,
        ICBleUploadEventTypeReadData,
        ICBleUploadEventTypeWriteData,
        ICBleUploadEventTypeReadRSSI,
    }

    public String identifier;
    public ICBleUploadEventType type;
    public ICBleUBaseModel model;
    public Exception error;
}
