/*
 * Empty type accepted and ignored by a PushConfig constructor overload; build passes null.
 */
package toast.push.core;

public class UnusedMarker {

}
