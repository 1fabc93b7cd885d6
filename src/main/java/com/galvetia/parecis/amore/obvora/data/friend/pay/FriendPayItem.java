/*
 * Holds one reward-table row as three display strings, formatted by whoever builds the list;
 * nothing here parses or checks them.
 */
package com.galvetia.parecis.amore.obvora.data.friend.pay;

/**
 * One row of the friend-invitation reward table: the invite range, the clovers per friend in that
 * range and the running clover total up to the range's end.
 */
public class FriendPayItem {

    /**
     * The fields are public as well as wrapped by accessors, so code can set them directly and
     * bypass the setters.
     */
    public String rangeText;
    public String countText;
    public String cloverText;

    public String getRangeText() {
        return rangeText;
    }

    public void setRangeText(String rangeText) {
        this.rangeText = rangeText;
    }

    public String getCountText() {
        return countText;
    }

    public void setCountText(String countText) {
        this.countText = countText;
    }

    public String getCloverText() {
        return cloverText;
    }

    public void setCloverText(String cloverText) {
        this.cloverText = cloverText;
    }
}
