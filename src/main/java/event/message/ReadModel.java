/*
 * Adds to the base publish model the two UUIDs that name the target.
 */
package event.message;

/**
 * The characteristic to read for a ReadValue publish event.
 */
public class ReadModel extends PublishModel {
    public String serviceUuid;
    public String characteristicUuid;
}
