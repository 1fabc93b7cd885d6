/*
 * Holds one ProgressEventAdapter row: title, start and end time strings, image URL and two flags.
 * The adapter loads the image, shows the title and uses the start and end flags to choose which
 * overlays appear, while ProgressEventClickListener forwards the two time strings.
 */
package app.event.model;

public class ProgressEventData {
    private String title;
    private String startTime;
    private String endTime;
    private String imageUrl;
    /**
     * Read together in onBindViewHolder: end only has a visible effect when start is also true.
     */
    private boolean start;
    private boolean end;

    public String getTitle() {
        return title;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isStart() {
        return start;
    }

    public boolean isEnd() { return end; }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }
}
