/*
 * Holds no state; LogRequest and its Builder take it as an extra constructor argument that they
 * ignore.
 */
package logger.sender.http;

public class SyntheticMarker {
}
