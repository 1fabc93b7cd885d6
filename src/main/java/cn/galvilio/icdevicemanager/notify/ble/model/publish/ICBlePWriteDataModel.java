/*
 * Payload for writing bytes to one characteristic of one service, with writeType selecting the
 * with-response or without-response write.
 */
package cn.galvilio.icdevicemanager.notify.ble.model.publish;

import event.message.PublishModel;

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
