package app.ads;

import java.util.Calendar;

/**
 * Orders times by calendar month, as the year report groups them: negative, zero or positive as the
 * first falls in an earlier, the same or a later month than the second.
 */
public final class CalendarUtils {
    private CalendarUtils() {
    }

    public static int compare(Calendar first, Calendar second) {
        return Integer.compare(monthIndex(first), monthIndex(second));
    }

    public static int compare(long first, long second) {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(first);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(second);
        return compare(c1, c2);
    }

    private static int monthIndex(Calendar calendar) {
        return calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH);
    }
}
