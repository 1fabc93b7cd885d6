package event.message;

/**
 * Empty base type shared by link, text and notify messages.
 */
public class PublishModel {
}
