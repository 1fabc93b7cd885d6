/*
 * Formats dates with the same pattern and Locale.US that DateParser uses, so the text it writes
 * parses back.
 */
package app.sdk.core.push.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.toast.core.push.util.DateParser;

public class DateFormatter {

    /**
     * Writes a date-time in the form DateParser reads.
     */
    public static String format(Date date) {
        // Each call builds its own formatter, so no formatter instance is shared between threads.
        return new SimpleDateFormat(DateParser.PATTERN, Locale.US).format(date);
    }
}
