/*
 * Holds one WinEventAdapter row's title, date and image URL, plus a selected flag that has only a
 * setter. The adapter shows the image, and WinEventClickListener passes the title and date on.
 */
package app.event.model;

public class WinEventData {

    private String title;
    private String date;
    private String imageUrl;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
