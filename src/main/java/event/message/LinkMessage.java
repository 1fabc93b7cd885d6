package event.message;

/**
 * Title and url both start null until assigned.
 */
public class LinkMessage extends PublishModel {
    public String title;
    public String url;
}
