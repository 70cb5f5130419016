/*
 * Turns a timestamp string in seconds into Chinese-style date or time text.
 */
package cn.brimetec.chat.kit.redpacket;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the records' create_time (Unix seconds) as the day that groups them and the time shown in a row.
 */
public class DateUtils {

    /** The record's day, e.g. "2024年05月01日". */
    public static String formatDate(String createTime) {
        return format("yyyy年MM月dd日", createTime);
    }

    /** The record's time of day, e.g. "08:30:15". */
    public static String formatDate1(String createTime) {
        return format("HH:mm:ss", createTime);
    }

    private static String format(String pattern, String seconds) {
        // Seconds are multiplied by 1000 for Date and shown in the device's time zone, so "60"
        // becomes 60000 ms; a non-numeric string throws NumberFormatException.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
    }
}
