/*
 * Splits the gap between now and a target timestamp, given as yyyyMMddHHmmss text, into days,
 * hours, minutes and seconds, and turns those parts into relative or absolute display text. The
 * constructor fills every field once. The getters return absolute values, so a past target and a
 * future target at the same distance read the same. The static helpers compare timestamp strings,
 * format millisecond values in UTC or the device zone, and find the weekday of a date, without
 * needing an instance.
 */
package app.util;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class RemainingTime {

    public long targetMillis; // 목표 일자의 밀리초 값
    public long days;
    public long hours;
    public long minutes;
    public long seconds;

    public RemainingTime(String targetDate) {
        // The timestamp is parsed in the device's default time zone.
        SimpleDateFormat targetFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA);
        try {
            Date parsedTarget = targetFormat.parse(targetDate);
            targetMillis = parsedTarget.getTime();
            Calendar currentCalendar = Calendar.getInstance();
            Date currentDate = currentCalendar.getTime();

            //밀리세컨 일수 계산
            long diffMillis = parsedTarget.getTime() - currentDate.getTime();
            // Integer division and % both truncate toward zero, so every part takes the sign of
            // the gap. A gap of 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second, and the
            // negative of that gap gives -1 of each.
            days = diffMillis / (24 * 60 * 60 * 1000); // 밀리초를 일수로 변환
            diffMillis %= (24 * 60 * 60 * 1000);
            hours = diffMillis / (60 * 60 * 1000);
            diffMillis %= (60 * 60 * 1000);
            minutes = diffMillis / (60 * 1000);
            diffMillis %= (60 * 1000);
            seconds = diffMillis / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    // targetDate가 compareTime(앞 14자리)보다 이른지 체크
    public static boolean isEarlierThan(String targetDate, String compareTime) {
        // The strings are compared as numbers, which matches time order only when both are
        // 14-digit yyyyMMddHHmmss values. compareTime needs at least 14 characters and both parts
        // must be digits, or substring or Long.valueOf throws.
        long minusTime = Long.valueOf(targetDate) - Long.valueOf(compareTime.substring(0,14));
        return minusTime < 0;
    }

    public static String formatClock(long millis) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        // UTC keeps the device offset out, so a duration formats like a clock: 3,661,000 ms gives
        // 01:01:01. HH wraps after 24 hours, so 90,000,000 ms gives 01:00:00.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(new Date(millis));
    }

    public long getHours() {
        return Math.abs(hours);
    }

    public long getTargetMillis() {
        return targetMillis;
    }

    public final long getMinutes() {
        return Math.abs(minutes);
    }

    /**
     * 다음 날 자정을 기준으로 남은 시간을 밀리초 단위로 반환하는 함수
     *
     * @return 남은 시간을 밀리초 단위로 반환
     */
    @SuppressLint("DefaultLocale")
    public long getRemainingMillis() {
        Calendar current = new GregorianCalendar();

        long currentTimeMillis = current.getTime().getTime();
        // Every branch below leaves addTime equal to currentTimeMillis. In the equal case it takes
        // targetMillis, which then equals the current time, and in the other cases targetMillis is
        // added back to the difference.
        long addTime = (currentTimeMillis - getTargetMillis());

        if (currentTimeMillis == getTargetMillis()) {
            addTime = getTargetMillis();
        } else if (currentTimeMillis > getTargetMillis()) {
            addTime = getTargetMillis() + addTime;
        } else if (currentTimeMillis < getTargetMillis()) {
            addTime = getTargetMillis() + addTime;
        }

        // These steps truncate to today's local midnight and then move one day ahead, giving the
        // start of tomorrow.
        current.set(Calendar.HOUR_OF_DAY, 0); // 시간
        current.set(Calendar.MINUTE, 0); // 분
        current.set(Calendar.SECOND, 0); // 초
        current.set(Calendar.MILLISECOND, 0); // 밀리초
        current.add(Calendar.DATE, 1);
        // The result is therefore the time until the next local midnight, whatever the target is:
        // at 22:30:00 it is 5,400,000 ms.
        return current.getTime().getTime() - addTime;
    }


    public static String formatDate(String format, long dateMillis) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        // Uses the same UTC formatting as formatClock, but with a pattern supplied by the caller
        // and the default locale.
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(new Date(dateMillis));
    }


    /**
     * 특정 날짜의 요일을 구하여 한국어로 반환
     *
     * @param datetimeSearchStart 날짜 문자열 (예: "yyyyMMddHHmmss")
     * @return 요일을 한국어로 반환 (예: "월", "화", "수", "목", "금", "토", "일")
     */
    public static String getKoreanDayOfWeek(String datetimeSearchStart) {
        // Uses the default locale and time zone here, unlike the constructor, which passes
        // Locale.KOREA.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date parsedDate = null;
        try {
            parsedDate = simpleDateFormat.parse(datetimeSearchStart);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsedDate);

        String[] daysOfWeek = {"일", "월", "화", "수", "목", "금", "토"};
        String dayOfWeek = "";

        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so each case picks the index equal to
        // that value minus one in the Sunday-first array.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                dayOfWeek = daysOfWeek[0];
                break;
            case Calendar.MONDAY:
                dayOfWeek = daysOfWeek[1];
                break;
            case Calendar.TUESDAY:
                dayOfWeek = daysOfWeek[2];
                break;
            case Calendar.WEDNESDAY:
                dayOfWeek = daysOfWeek[3];
                break;
            case Calendar.THURSDAY:
                dayOfWeek = daysOfWeek[4];
                break;
            case Calendar.FRIDAY:
                dayOfWeek = daysOfWeek[5];
                break;
            case Calendar.SATURDAY:
                dayOfWeek = daysOfWeek[6];
                break;
        }

        return dayOfWeek;
    }

    public static boolean isWeekend(long dateMillis) {
        Calendar calendar = Calendar.getInstance();
        // The weekday is taken in the device's default time zone, so the same instant can fall on
        // different days in different zones.
        calendar.setTimeInMillis(dateMillis);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        return (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY);
    }

    /**
     * 오늘과 종료일 기준으로 표시할 문구를 구합니다.
     *
     * @return 종료일 기준으로 표시할 문구
     */
    @SuppressLint("DefaultLocale")
    public String toRelativeString() {
        // days holds the value computed at construction, so the text reflects the gap at that
        // moment, not now. Because the getters return absolute values, a target two and a half
        // hours past or two and a half hours ahead both take the hour branch with 2.
        long days = getDays();
        if (days > 365) {
            // More than 365 whole days shows a pattern with yyyy, MM and dd; from 1 to 365 days,
            // the year is dropped.
            return formatTarget("yyyy\uB144 MM\uC6D4 dd\uC77C");
        } else if (getDays() > 0) {
            return formatTarget("MM\uC6D4 dd\uC77C");
        } else if (getHours() > 0) {
            return String.format("%d\uC2DC\uAC04 \uC804", this.getHours());
        } else if (getMinutes() > 0) {
            return String.format("%d\uBD84\uC804", this.getMinutes());
        } else {
            // Reached when the gap is under one minute, or when parsing failed and all parts are
            // 0.
            return "\uBC29\uAE08 \uC804";
        }
    }

    /**
     * 남은 일수를 반환합니다.
     *
     * @return 종료일까지 일 값
     */
    public final long getDays() {
        return Math.abs(days);
    }

    /**
     * 종료일자를 문자열 포맷에 맞춰 반환합니다.
     *
     * @param format 포맷
     * @return 종료일자 문자열
     */
    public String formatTarget(String format) {
        // DateFormat.format accepts the Long millisecond value as a Number, and the date is shown
        // in the device's default time zone.
        return new SimpleDateFormat(format, Locale.KOREA).format(getTargetMillis());
    }
}
