/*
 * Holds an event detail entry: a title, a link URL, a date string and an expanded flag, each with
 * a getter and setter. It does no validation, and until they are set the strings are null and
 * expanded is false.
 */
package app.event.model;

public class EventDetailData {

    private String title;
    private String linkUrl;
    private boolean expanded;
    private String date;

    public boolean isExpanded() {
        return expanded;
    }

    public String getDate() {
        return date;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
