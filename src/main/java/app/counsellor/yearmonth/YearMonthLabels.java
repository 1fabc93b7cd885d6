/*
 * Builds display labels from a date string whose first six characters are the year and the month.
 * The constructor parses these, compares the year with the current year, and stores a short label,
 * a full label, and the year and month as strings without leading zeros. status starts as N.
 */
package app.counsellor.yearmonth;

import java.util.Calendar;
import java.util.Date;

public class YearMonthLabels {
    public String rawDate;
    public String shortLabel;
    public String fullLabel;
    public String status = "N";
    public String year;
    public String month;

    public YearMonthLabels(String ymd) {
        this.rawDate = ymd;
        // ymd must have at least six characters, with digits in all six, or substring or parseInt
        // throws.
        String y = ymd.substring(0, 4);
        String m = ymd.substring(4, 6);
        int iY = Integer.parseInt(y);
        int iM = Integer.parseInt(m);
        String shortLabel;

        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // Only a year before the current one puts the two-digit year into the short label. A month
        // of 07 becomes 7 through parseInt, which gives the two year digits followed by 년 7월; for
        // the current year or a later one the label is just 7월.
        if (iY < cal.get(Calendar.YEAR)) {
            shortLabel = ymd.substring(2, 4) + "년 " + iM + "월";
        } else {
            shortLabel = iM + "월";
        }
        String longLabel = iY + "년 " + iM + "월";

        setShortLabel(shortLabel);
        setFullLabel(longLabel);
        setYear(iY + "");
        setMonth(iM + "");
    }

    public String getShortLabel() {
        return status;
    }

    public void setShortLabel(String shortLabel) {
        this.shortLabel = shortLabel;
    }

    public String getFullLabel() {
        return fullLabel;
    }

    public void setFullLabel(String fullLabel) {
        this.fullLabel = fullLabel;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRawDate() {
        return rawDate;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
