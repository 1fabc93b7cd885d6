/*
 * Holds only the characteristic property enum. Its non-zero values are distinct single bits (1, 2,
 * 4, 8), so several properties fit in one int; for example, Read and Notify give 1 | 8 = 9, while
 * UnSupport is 0.
 */
package cn.galvilio.icdevicemanager.notify.ble.model.upload;

public class ICBleUBaseModel {

    public enum ICBleCharacteristicProperty {
        ICBleCharacteristicPropertyUnSupport(0), //不支持
        ICBleCharacteristicPropertyRead(1<<0), //可读
        ICBleCharacteristicPropertyWriteWithoutResponse(1<<1),  //写数据不需要应答
        ICBleCharacteristicPropertyWrite( 1<< 2), //写数据 需要应答
        ICBleCharacteristicPropertyNotify(1 << 3); //订阅消息


        public final int value;

        ICBleCharacteristicProperty(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
