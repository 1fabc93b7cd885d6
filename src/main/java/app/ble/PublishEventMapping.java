/*
 * Holds a lookup table from publish event type to a small case number, filled once when the class
 * is initialised. Each of the twelve listed types, from start scan through read RSSI, gets the
 * number 1 to 12 in order at the index of its ordinal. A switch over the table value can then
 * dispatch on the event type.
 */
package app.ble;

import cn.galvilio.icdevicemanager.notify.ble.ICBlePublishEvent;

public class PublishEventMapping {
    /**
     * Sized to the number of enum constants at load time; any constant not listed keeps the
     * default 0, which matches no numbered case.
     */
    public static final int[] $SwitchMap$cn$galvilio$icdevicemanager$notify$ble$ICBlePublishEvent$ICBlePublishEventType = new int[ICBlePublishEvent.ICBlePublishEventType.values().length];

    static {
        try {
            // Example: if ICBlePublishEventTypeStartScan has ordinal 0, entry 0 becomes 1.
            $SwitchMap$cn$galvilio$icdevicemanager$notify$ble$ICBlePublishEvent$ICBlePublishEventType[ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeStartScan.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Each assignment sits in its own try. A constant missing from the enum at runtime then
        // raises NoSuchFieldError only for that entry, which is swallowed, and the remaining
        // entries are still filled.
        try {
            $SwitchMap$cn$galvilio$icdevicemanager$notify$ble$ICBlePublishEvent$ICBlePublishEventType[ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeStopScan.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$cn$galvilio$icdevicemanager$notify$ble$ICBlePublishEvent$ICBlePublishEventType[ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeSearch.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$cn$galvilio$icdevicemanager$notify$ble$ICBlePublishEvent$ICBlePublishEventType[ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeStopSearch.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$cn$galvilio$icdevicemanager$notify$ble$ICBlePublishEvent$ICBlePublishEventType[ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeConnect.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$cn$galvilio$icdevicemanager$notify$ble$ICBlePublishEvent$ICBlePublishEventType[ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeDisconnect.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$cn$galvilio$icdevicemanager$notify$ble$ICBlePublishEvent$ICBlePublishEventType[ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeDiscoverService.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$cn$galvilio$icdevicemanager$notify$ble$ICBlePublishEvent$ICBlePublishEventType[ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeDiscoverCharacteristic.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // Read and write value map to 9 and 10, and set notify follows at 11.
            $SwitchMap$cn$galvilio$icdevicemanager$notify$ble$ICBlePublishEvent$ICBlePublishEventType[ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeReadValue.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$cn$galvilio$icdevicemanager$notify$ble$ICBlePublishEvent$ICBlePublishEventType[ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeWriteValue.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$cn$galvilio$icdevicemanager$notify$ble$ICBlePublishEvent$ICBlePublishEventType[ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeSetNotify.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            // Last entry: read RSSI maps to 12, the highest case number in the table.
            $SwitchMap$cn$galvilio$icdevicemanager$notify$ble$ICBlePublishEvent$ICBlePublishEventType[ICBlePublishEvent.ICBlePublishEventType.ICBlePublishEventTypeReadRSSI.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
    }
}
