package app.ads;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Day codes: the eight-digit yyyyMMdd text that keys a day's records, and day starts in millis.
 */
public final class DateCodeUtils {
    private DateCodeUtils() {
    }

    public static String formatDateCode(long timeMillis) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(timeMillis));
    }

    /**
     * A null or unreadable code gives 0.
     */
    public static long parseDateMills(String dateCode) {
        if (dateCode == null) {
            return 0L;
        }
        try {
            return new SimpleDateFormat("yyyyMMdd", Locale.US).parse(dateCode).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    public static long startOfDayMills(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
