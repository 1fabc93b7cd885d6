package event.message;

/**
 * required starts false; name and value start null.
 */
public class NotifyModel extends PublishModel {
    public boolean required;
    public String name;
    public String value;

}
