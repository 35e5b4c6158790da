/*
 * Day-level CalendarOps for RecordGrouper: unit indices are days of the month, periods are
 * calendar months, and stepping adds fixed 24-hour spans.
 */
package app.ads;

import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;

/**
 * Unit is a day and period is a month.
 */
public final class DayCalendarOps implements RecordGrouper.CalendarOps {
    public int getUnitMax(Calendar ca) {
        Intrinsics.checkNotNullParameter(ca, "ca");
        return ca.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public long addUnits(long time, int i) {
        // Adds i spans of 86,400,000 ms without consulting the calendar, so i = -3 moves back
        // 259,200,000 ms.
        return (long)i * 86400000L + time;
    }

    public int getUnitIndex(Calendar ca) {
        Intrinsics.checkNotNullParameter(ca, "ca");
        return ca.get(Calendar.DAY_OF_MONTH);
    }

    public boolean isEarlier(long last, long cur) {
        // Division truncates toward zero, so cur must be at least a full day before last: 36 hours
        // back gives -1 (true), 23 hours back gives 0 (false); last of 0 means no previous record.
        long __dayDelta = (long)((cur - last) / 86400000L);
        Boolean last1 = last == 0L;
        Boolean cur1 = __dayDelta < 0L;
        return last1 | cur1;
    }

    public boolean isSameUnit(Calendar c1, Calendar c2) {
        Intrinsics.checkNotNullParameter(c1, "c1");
        Intrinsics.checkNotNullParameter(c2, "c2");
        return c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH) && c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR);
    }
}
