/*
 * Bus event reporting a worker outcome for one device: connects, disconnects, reconnects, the end
 * of its work, uploaded data or a device operation. create stores the kind, the device command
 * object, an identifier, untyped data and an error, all without checks, so one event can report
 * either data or a failure.
 */
package cn.galvilio.icdevicemanager.notify.worker;

import device.info.DeviceCommand;

import event.bus.BusEvent;

public class ICWUploadEvent extends BusEvent {

    public static ICWUploadEvent create(ICWUploadEventType type, DeviceCommand device, String identifier, Object data, Exception er) {
        ICWUploadEvent model = new ICWUploadEvent();
        model.type = type;
        model.device = device;
        model.identifier = identifier;
        model.data = data;
        model.error = er;
        return model;
    }

    public enum ICWUploadEventType{
        ICWUploadEventTypeConnected,
        ICWUploadEventTypeDisConnected,
        ICWUploadEventTypeReConnect,
        ICWUploadEventTypeWorkerOver,
        ICWUploadEventTypeUploadData,
        ICWUploadEventTypeDeviceOperate,
        ICWUploadEventTypeUploadDataEx
    }

    public ICWUploadEventType type;
    public DeviceCommand device;
    public String identifier;
    public Object data; //通信交互的主要消息体
    public Exception error;
}
