/*
 * Date helpers based on the device clock and default time zone. They give today's date in compact
 * or dashed form, the current offset from GMT, and the dashed date a number of days from now. Both
 * formatters are shared static instances fixed to Locale.US, so digits and separators don't change
 * with the user's locale.
 */
package app.ads;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class DateUtil {
    /**
     * Eight digits, year then month then day, with no separators. The formatter sets no time zone,
     * so dates follow the device's default zone.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyyMMdd", Locale.US);
    /**
     * Used for today's dashed date and by getDateAfterDays.
     */
    private static final SimpleDateFormat DATE_FORMAT_DASHED = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public static final DateUtil INSTANCE = new DateUtil();

    private DateUtil() {
    }

    /**
     * Formats the current moment, so the result changes at local midnight and not at midnight in
     * GMT.
     */
    public final String getTodayDateCode() {
        String format = DATE_FORMAT.format(new Date());
        Intrinsics.checkNotNullExpressionValue(format, "DATE_FORMAT.format(Date())");
        return format;
    }

    public final String getTodayDateDashed() {
        String format = DATE_FORMAT_DASHED.format(new Date());
        Intrinsics.checkNotNullExpressionValue(format, "DATE_FORMAT_2.format(Date())");
        return format;
    }

    public final String getGmtOffset() {
        Calendar calendar = Calendar.getInstance();
        // ZONE_OFFSET and DST_OFFSET are in milliseconds; their sum is the current total offset.
        int offset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");
        // Hours and minutes, sign always shown, two digits each: -18000000 ms gives "GMT-05:00" and
        // 3600000 gives "GMT+01:00".
        long absOffset = Math.abs((long) offset);
        String format = String.format(locale, "%s%02d:%02d", Arrays.copyOf(new Object[]{offset < 0 ? "-" : "+", Long.valueOf(absOffset / 3600000), Long.valueOf((absOffset / 60000) % 60)}, 3));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
        return "GMT" + format;
    }

    /**
     * Returns the dashed date i days from now. i may be zero (today) or negative (a past date).
     */
    public final String getDateAfterDays(int i) {
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "Calendar.getInstance()");
        // Calendar is lenient by default, so a day of year past the year's end, or below 1, rolls
        // into the adjacent year. For example, i = 10 on the last day of a year gives the tenth
        // day of the next year.
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + i);
        Date time = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
        // Only the date part is formatted, so the time of day kept in the calendar does not affect
        // the result.
        String format = DATE_FORMAT_DASHED.format(time);
        Intrinsics.checkNotNullExpressionValue(format, "DATE_FORMAT_2.format(today)");
        return format;
    }
}
