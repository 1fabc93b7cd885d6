package event.report;

public class BleCharacteristic {
    public String name;
    /**
     * Boxed, so count is null until set, not zero.
     */
    public Integer count;
}
