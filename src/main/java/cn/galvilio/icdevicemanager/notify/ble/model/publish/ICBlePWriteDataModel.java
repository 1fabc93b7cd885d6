package cn.galvilio.icdevicemanager.notify.ble.model.publish;

import icdevice.manager.task.event.ble.model.publish.PublishModel;

public class ICBlePWriteDataModel extends PublishModel {
    public String serviceUuid;
    public String characteristicUuid;
    public byte[] data;
    public ICBlePWriteDataType writeType;

    public enum ICBlePWriteDataType {
        ICBlePWriteDataTypeWriteWithResponse,
        ICBlePWriteDataTypeWriteWithoutResponse,

    }
}
