/*
 * Turns second or millisecond timestamps held in strings into date text, day counts and Chinese
 * relative phrases. Unparsable input always gives an empty string. The two preset date methods
 * share one static SimpleDateFormat, and each reapplies its pattern before formatting.
 */
package com.melsarix.social.util.progress;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatter {
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CANADA);

    /**
     * 时间格式化
     *
     * @param timestamp 秒数
     * @return yyyy-MM-dd
     */
    public static String formatDate(String timestamp) {
        // The pattern is reapplied on every call because formatDateChinese changes the shared
        // instance's pattern.
        dateFormat.applyPattern("yyyy-MM-dd");
        return formatDate(timestamp, dateFormat);
    }

    public static String formatDateChinese(String timestamp) {
        dateFormat.applyPattern("yyyy年MM月dd日");
        return formatDate(timestamp, dateFormat);
    }

    /**
     * 自定义时间格式化
     *
     * @param timestamp  秒数
     * @param dateFormat 格式化格式
     */
    public static String formatDate(String timestamp, SimpleDateFormat dateFormat) {
        // A null format falls back to the shared yyyy-MM-dd formatter.
        if (dateFormat == null) return formatDate(timestamp);
        try {
            // Input here is always treated as seconds, unlike the methods below, which detect
            // milliseconds.
            Long time = Long.valueOf(Long.valueOf(timestamp)) * 1000;
            return dateFormat.format(new Date(time));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 时间换算
     *
     * @param timestamp 秒数
     * @param isDays    未使用
     * @return 距今的天数
     */
    public static String formatDaysAgo(String timestamp, boolean isDays) {
        Long time;
        try {
            time = Long.parseLong(timestamp);
        } catch (Exception e) {
            return "";
        }
        // Values below 10^12 are taken as seconds and scaled to milliseconds; larger ones are
        // already milliseconds.
        if (time < 1000000000000L) {
            time *= 1000;
        }
        long t = System.currentTimeMillis();
        // Future or non-positive times give an empty string.
        if (time > t || time <= 0) {
            return "";
        }
        // Counts whole days, floored, so 3 days 5 hours ago yields "3".
        return String.valueOf((t - time) / (1000 * 60 * 60 * 24));
    }

    /**
     * 时间相对当前时间表示
     *
     * @param timestamp 需要转化的时间
     * @return 该时间于现在的间距的文字表述
     */
    public static String formatRelativeTime(String timestamp) {
        Long time;
        try {
            time = Long.parseLong(timestamp);
        } catch (Exception e) {
            return "";
        }
        if (time < 1000000000000L) {
            time *= 1000;
        }
        String unit;
        /*先获得未来还是已过之隔*/
        long offTime = System.currentTimeMillis() - time;
        // Only an exact millisecond match gives 刚刚; a past offset under one second yields 0秒前.
        if (offTime == 0) {
            return "刚刚";
        } else if (offTime > 0) {
            unit = "前";
        } else {
            unit = "后";
        }
        offTime = Math.abs(offTime);
        /*先求天数*/
        long day = offTime / (1000 * 60 * 60 * 24);
        long hour = offTime / (1000 * 60 * 60) - 24 * day;
        long min = offTime / (1000 * 60) - 24 * 60 * day - 60 * hour;
        long second = offTime / 1000 - 24 * 60 * 60 * day - 60 * 60 * hour - min * 60;
        /*如果大于一天，显示天数，否则显示小时数，分钟数，秒数*/
        if (day > 0) {
            // Years are counted in 365-day blocks, so 400 days gives 1年.
            long year = day / 365;
            if (year > 0) {
                return String.format("%d年%s", year, unit);
            } else {
                return String.format("%d天%s", day, unit);
            }
        } else if (hour > 0) {
            return String.format("%d小时%s", hour, unit);
        } else if (min > 0) {
            return String.format("%d分钟%s", min, unit);
        } else {
            return String.format("%d秒%s", second, unit);
        }
    }
}
