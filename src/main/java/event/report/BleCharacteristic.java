package event.report;

public class BleCharacteristic {
    public String uuid;
    /**
     * Boxed, so properties is null until set, not zero.
     */
    public Integer properties;
}
