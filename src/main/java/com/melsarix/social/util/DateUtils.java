/*
 * Turns Unix timestamps, given as numbers or numeric strings in seconds or milliseconds, into
 * display text: absolute dates in several patterns, relative phrases such as minutes or days ago,
 * and clock-style durations. Most methods build a new SimpleDateFormat on each call; parseFullDate
 * instead reuses one shared static format. Methods that take seconds as a string append "000" to
 * reach milliseconds, and several of them catch parse failures and return an empty string.
 */
package com.melsarix.social.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 处理时间格式的工具类.
 */
public final class DateUtils {
    /**
     * One instance shared by every parseFullDate call instead of being built per call.
     */
    private static final SimpleDateFormat fullFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    public static final SimpleDateFormat timeFormat = new SimpleDateFormat(
            "HH:mm", Locale.CHINA);

    public static String formatDateTime(Long time) {
        // DateFormat.format treats the boxed Long as milliseconds since the epoch, in the default
        // locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(time);
    }

    /**
     * 格式化时间
     *
     * @param time Unix时间戳(秒).
     */
    public static String formatRelativeSeconds(String time) {
        // Long.parseLong throws NumberFormatException for null or non-numeric text, and nothing
        // here catches it.
        Long timestamp = Long.parseLong(time);
        return formatRelativeTime(timestamp);
    }

    /**
     * 格式化Unix时间戳
     *
     * @param time Unix时间戳(秒或毫秒).
     */
    public static String formatRelativeTime(long time) {
        // Values below 10^12 are read as seconds, so 1500000000 becomes 1500000000000. Millisecond
        // values this large pass through unchanged.
        if (time < 1000000000000L) {
            time = time * 1000;//此处先将传入的时间转成毫秒
        }
        long now = System.currentTimeMillis();
        // Future times and times of zero or less give an empty string.
        if (time <= now && time > 0) {
            long days;
            String result;
            long delta = now - time;

            long minute = 60 * 1000;
            long hour = 60 * minute;
            long day = 24 * hour;
            // Elapsed time is sorted into bands. For example, 75 minutes falls in the
            // 50-to-90-minute band and reads as one hour ago, and 3 h 40 min reads as 3 hours
            // through integer division.
            if (delta < minute)
                result = "刚刚";
            else if (delta < 2 * minute)
                result = "1分钟前";
            else if (delta < 50 * minute)
                result = delta / minute
                        + " 分钟前";
            else if (delta < 90 * minute)
                result = "1小时前";
            else if (delta < 24 * hour)
                result = delta / hour
                        + " 小时前";
            else if (delta < 48 * hour)
                result = "昨天";
            else {
                // From 48 hours on, days are truncated: 71 hours gives 2.
                days = delta / day;
                result = days + " 天前";
            }
            return result;
        } else {
            return "";
        }

    }

    public static Date parseSeconds(String seconds) {
        long time = Long.parseLong(seconds);
        // The input is in seconds and is scaled by 1000 for Date; non-numeric text throws.
        return new Date(time * 1000);
    }

    public static String formatSmart(long time) {
        // The argument is in seconds, and 0 means no time.
        if (time == 0) {
            return "";
        }

        Calendar now = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(time * 1000);

        String pattern;
        // Same year and same day of year shows only the time. Same year on another day adds month
        // and day. Any other year also adds the year. All of this follows the default time zone.
        if (target.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            if (target.get(Calendar.DAY_OF_YEAR) == now
                    .get(Calendar.DAY_OF_YEAR)) {
                pattern = "HH:mm";
            } else {
                pattern = "MM月dd日 HH:mm";
            }
        } else {
            pattern = "yyyy年MM月dd日 HH:mm";
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(target.getTime());
    }

    public static String formatSecondsDateTime(String time) {
        // Appending "000" as text multiplies by 1000: "1500000000" becomes 1500000000000. Empty or
        // non-numeric input makes Long.valueOf throw, with no catch here.
        long ms = Long.valueOf(time + "000");
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return dateFormat.format(new Date(ms));
    }

    public static String formatDotDate(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            // Same seconds-to-milliseconds step, but any failure, such as non-numeric text, is
            // caught and gives "".
            long ms = Long.valueOf(time + "000");
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "yyyy.MM.dd", Locale.CHINA);
            return dateFormat.format(new Date(ms));
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatMinute(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            long ms = Long.valueOf(time + "000");
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd HH:mm", Locale.CHINA);
            return dateFormat.format(new Date(ms));
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatDay(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            long ms = Long.valueOf(time + "000");
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "yyyy-MM-dd", Locale.CHINA);
            return dateFormat.format(new Date(ms));
        } catch (Exception e) {
            return "";
        }
    }

    public static String formatYearMonth(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            long ms = Long.valueOf(time + "000");
            SimpleDateFormat dateFormat = new SimpleDateFormat(
                    "yyyy.MM", Locale.CHINA);
            return dateFormat.format(new Date(ms));
        } catch (Exception e) {
            return "";
        }
    }

    public static Date parseFullDate(String dateText) throws ParseException {
        // A parse failure reaches the caller as ParseException.
        return fullFormat.parse(dateText);
    }

    public static String daysSince(String time) {
        long timestamp = 0;
        // Unparsable text leaves the timestamp at 0, and the range check below then gives "".
        try {
            timestamp = Long.parseLong(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (timestamp < 1000000000000L) {
            timestamp = timestamp * 1000;//此处先将传入的时间转成毫秒
        }
        long now = System.currentTimeMillis();
        if (timestamp <= now && timestamp > 0) {
            // Whole days elapsed, truncated: 36 hours gives "1".
            return String.valueOf((now - timestamp) / (24 * 60 * 60 * 1000));
        } else {
            return "";
        }
    }

    public static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Rolling back one day from the 1st wraps to the month's last day without changing the
        // month, for example 29 for February in a leap year. The month argument is 1-based and is
        // shifted here to Calendar's 0-based value.
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static String formatDuration(long duration) {
        if (duration == 0) {
            return "00:00";
        }
        String pattern;
        // The duration is in seconds. Under one hour only minutes and seconds are shown; otherwise
        // hours are shown too, so 3725 gives 01:02:05.
        if (duration < 60 * 60) {
            pattern = "mm:ss";
        } else {
            pattern = "HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        // 时长不受本地时区影响
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Formatting in UTC makes the seconds count read as a clock time from midnight, so 125
        // gives 02:05.
        return sdf.format(new Date(duration * 1000));
    }

}
