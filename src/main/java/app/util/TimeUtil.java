package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A server time stamp (digits in yyyyMMdd or yyyyMMddHHmmss order; separators are ignored) shown
 * in another pattern, for example "yy.MM.dd".
 */
public class TimeUtil {

    public final Date date;

    public TimeUtil(String timeStamp) {
        String digits = timeStamp == null ? "" : timeStamp.replaceAll("[^0-9]", "");
        Date parsed = null;
        try {
            if (digits.length() >= 14) {
                parsed = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA).parse(digits.substring(0, 14));
            } else if (digits.length() >= 8) {
                parsed = new SimpleDateFormat("yyyyMMdd", Locale.KOREA).parse(digits.substring(0, 8));
            }
        } catch (ParseException e) {
            parsed = null;
        }
        this.date = parsed;
    }

    /**
     * The time stamp in the given pattern; an unreadable time stamp gives "".
     */
    public String getDateFormat(String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.KOREA).format(date);
    }
}
