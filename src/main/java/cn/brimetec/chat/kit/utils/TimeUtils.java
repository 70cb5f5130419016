/*
 * Formats a message time more briefly the nearer it lies to now, using the default locale and time
 * zone.
 */
package cn.brimetec.chat.kit.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    /**
     * "HH:mm" for a time of today, "MM-dd HH:mm" for one of this year, else "yyyy-MM-dd HH:mm".
     */
    public static String getMsgFormatTime(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        // The year is compared first, because the same day of year in another year must still show
        // the full date.
        String pattern = then.get(Calendar.YEAR) != now.get(Calendar.YEAR) ? "yyyy-MM-dd HH:mm"
                : then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR) ? "MM-dd HH:mm" : "HH:mm";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
