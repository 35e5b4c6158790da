package app.ads;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Day codes (yyyyMMdd) the step records are keyed by, and the millis they stand for. */
public final class DateCodeUtils {

    private DateCodeUtils() {
    }

    public static String formatDateCode(long timeMillis) {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(timeMillis));
    }

    /** Midnight (local time) of the given day code; 0 when it is not one. */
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
        return DateUtils3.startOfDay(timeMillis);
    }
}
