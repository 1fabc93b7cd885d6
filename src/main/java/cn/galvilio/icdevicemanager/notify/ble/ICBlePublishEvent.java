/*
 * Bus event carrying a Bluetooth LE request: create sets the kind of operation, the identifier of
 * the target device and an optional payload in one step. All three fields stay public and mutable
 * after creation.
 */
package cn.galvilio.icdevicemanager.notify.ble;

import event.bus.BusEvent;

import event.message.PublishModel;

public class ICBlePublishEvent extends BusEvent {

    /**
     * No argument is checked, so a null identifier or payload is stored exactly as given.
     */
    public static ICBlePublishEvent create(ICBlePublishEventType type, String identifier, PublishModel payload) {
        ICBlePublishEvent model = new ICBlePublishEvent();
        model.type = type;
        model.identifier = identifier;
        model.payload = payload;
        return model;
    }

    public enum ICBlePublishEventType{
        ICBlePublishEventTypeStartScan,
        ICBlePublishEventTypeStopScan,
        ICBlePublishEventTypeSearch,
        ICBlePublishEventTypeStopSearch,
        ICBlePublishEventTypeConnect,
        ICBlePublishEventTypeDisconnect,
        ICBlePublishEventTypeDiscoverService,
        ICBlePublishEventTypeDiscoverCharacteristic,
        ICBlePublishEventTypeReadValue,
        ICBlePublishEventTypeWriteValue,
        ICBlePublishEventTypeSetNotify,
        ICBlePublishEventTypeReadRSSI,
        ICBlePublishEventTypeCount,
    }


    public ICBlePublishEventType type;
    //交互的设备标识
    public String identifier;
    public PublishModel payload; //通信交互的主要消息体
}
