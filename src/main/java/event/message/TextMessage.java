package event.message;

/**
 * Carries only text, which starts null.
 */
public class TextMessage extends PublishModel {
    public String text;

}
