/*
 * Thin wrappers around SimpleDateFormat and Calendar that add months or change a date string's
 * pattern, using the default locale and time zone. Each call builds its own formatters.
 */
package app.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    /**
     * Calendar.add keeps the day but clamps it to the target month's length, so day 31 plus one
     * month lands on the last day of a 30-day month. A negative month moves back.
     */
    public static String formatNowPlusMonths(String pattern, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, month);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(calendar.getTime());
    }

    public static String addMonthsToDate(String dateString, String pattern, int month) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        Date dateObject = null;
        try {
            // If parsing fails, the trace is printed and dateObject stays null when it is passed
            // to setTime.
            dateObject = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateObject);
        calendar.add(Calendar.MONTH, month);
        DateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(calendar.getTime());
    }

    /**
     * Parses with fromPattern and prints the same instant with toPattern; "yyyyMMdd" to
     * "yyyy.MM.dd" turns eight digits into a dotted date.
     */
    public static String convertDateFormat(String dateTime, String fromPattern, String toPattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(fromPattern);
        Date dateObject = null;
        try {
            dateObject = simpleDateFormat.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateObject);
        DateFormat sdf = new SimpleDateFormat(toPattern);
        return sdf.format(calendar.getTime());
    }
}
