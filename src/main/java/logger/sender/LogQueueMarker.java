/*
 * Empty class with no fields or methods.
 */
package logger.sender;

public class LogQueueMarker {
}
