/*
 * Holds an order's number, product name, remark, selection flag and a timestamp kept as a string.
 * Entries sort newest first by that timestamp.
 */
package app.reward.model;

public class TimedEntry implements Comparable<TimedEntry> {
    public String orderNo;
    public boolean selected = false;
    public String productName;
    public String remark;
    public String timestamp;

    public String getProductName() {
        return this.productName;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Parses the timestamp on every call. A null or non-numeric timestamp throws
     * NumberFormatException, and compareTo calls this for both entries.
     */
    public long getTimestampMillis() {
        return Long.parseLong(this.timestamp);
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Sorts in descending time order. An entry at 200 compared with one at 100 returns -1, so the
     * 200 entry comes first; equal times return 0.
     */
    @Override
    public int compareTo(TimedEntry timedEntry) {
        if (getTimestampMillis() > timedEntry.getTimestampMillis()) {
            return -1;
        }
        if (getTimestampMillis() < timedEntry.getTimestampMillis()) {
            return 1;
        }
        return 0;
    }
}
