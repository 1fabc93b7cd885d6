/*
 * Converts between Date and epoch milliseconds. A null Date becomes 0, and 0 converts back to the
 * epoch.
 */
package io.ralvotro.core.store;

import java.util.Date;

/**
 * Stores dates as epoch milliseconds.
 */
public class DateConverter {
    public static Date toDate(long timestamp) {
        return new Date(timestamp);
    }

    public static long toTimestamp(Date date) {
        return date == null ? 0 : date.getTime();
    }
}
