/*
 * Declares no members and, unlike the other handlers, does not extend ActionHandler.
 */
package push.notification.action;

public class NoOpActionHandler {
}
