/*
 * Month-level CalendarOps for RecordGrouper: unit indices are months 1 to 12, periods are years,
 * and stepping uses Calendar month arithmetic.
 */
package app.ads;

import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;

public final class MonthCalendarOps implements RecordGrouper.CalendarOps {
    public int getUnitMax(Calendar ca) {
        Intrinsics.checkNotNullParameter(ca, "ca");
        return 12;
    }

    public long addUnits(long time, int i) {
        // Calendar.add respects month lengths, so adding 1 month to January 31 gives the last day
        // of February.
        Calendar ca = Calendar.getInstance();
        Intrinsics.checkNotNull(ca, "ca");
        ca.setTimeInMillis(time);
        ca.add(Calendar.MONTH, i);
        return ca.getTimeInMillis();
    }

    public int getUnitIndex(Calendar ca) {
        Intrinsics.checkNotNullParameter(ca, "ca");
        return ca.get(Calendar.MONTH) + 1;
    }

    public boolean isEarlier(long last, long cur) {
        if (last == 0L)
            return true;
        return CalendarUtils.compare(cur, last) < 0;
    }

    public boolean isSameUnit(Calendar c1, Calendar c2) {
        Intrinsics.checkNotNullParameter(c1, "c1");
        Intrinsics.checkNotNullParameter(c2, "c2");
        // Field 1 is Calendar.YEAR, so two dates share a period when their years match.
        return c1.get(1) == c2.get(1);
    }
}
