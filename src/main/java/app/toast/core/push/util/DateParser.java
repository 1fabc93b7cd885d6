/*
 * Parses the push server's timestamps, which have millisecond precision and a numeric or Z offset.
 */
package app.toast.core.push.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateParser {

    /**
     * XXX reads an offset such as +09:00, or Z for UTC. DateFormatter shares this constant, so its
     * output parses here.
     */
    public static final String PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";

    /**
     * Reads the push server's date-times, e.g. "2024-01-02T03:04:05.000+09:00"; null if unreadable.
     */
    public static Date parse(String text) {
        try {
            return new SimpleDateFormat(PATTERN, Locale.US).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
