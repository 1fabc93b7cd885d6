/*
 * Plain data holder pairing one of four packet status values with a payload byte array.
 */
package cn.galvilio.icbleprotocol;

public class ICBleProtocolPacketData {
    public enum ICBlePacketStatus {
        ICBlePacketStatusError,
        ICBlePacketStatusPerfect,
        ICBlePacketStatusImperfect,
        ICBlePacketStatusVerifyError
    }

    public ICBlePacketStatus status;
    public byte [] payload;
}
