/*
 * Bus event asking a worker to add or delete devices. create stores the request kind, the device
 * command object and a worker payload without checking any of them. Only these two request kinds
 * exist in the enum.
 */
package cn.galvilio.icdevicemanager.notify.worker;

import device.info.DeviceCommand;

import event.bus.BusEvent;

import icdevice.manager.task.event.worker.model.publish.WorkerPublishModel;

public class ICWPublishEvent extends BusEvent {

    public static ICWPublishEvent create(ICWPublishEventType type, DeviceCommand device, WorkerPublishModel payload) {
        ICWPublishEvent model = new ICWPublishEvent();
        model.type = type;
        model.device = device;
        model.payload = payload;
        return model;
    }

    public enum ICWPublishEventType{
        ICWPublishEventTypeAddDevices,
        ICWPublishEventTypeDeleteDevices,
    }

    public ICWPublishEventType type;
    public DeviceCommand device; //对应当前交互的连接设备
    public WorkerPublishModel payload; //通信交互的主要消息体
}
