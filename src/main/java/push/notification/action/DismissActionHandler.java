/*
 * Inherits the base behaviour: cancels the notification, then dispatches the action.
 */
package push.notification.action;

public class DismissActionHandler extends ActionHandler {
}
