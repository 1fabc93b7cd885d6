package app.reward.listener;

/**
 * Tag and code for one analytics record.
 */
public class AnalyticsEvent2 {

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String tag;
    public int code;
}
