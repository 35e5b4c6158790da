/*
 * Gives RecordGrouper week-based calendar rules: records group by year and week, index by day of
 * week, and step in whole days over a span of seven.
 */
package app.ads;

import java.util.Calendar;

public final class CalendarDayHelper implements RecordGrouper.CalendarOps {
    @Override
    public boolean isSameUnit(Calendar c1, Calendar c2) {
        // same week of the same year
        return c1.get(Calendar.WEEK_OF_YEAR) == c2.get(Calendar.WEEK_OF_YEAR) && c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR);
    }

    @Override
    public boolean isEarlier(long time, long start) {
        // Division truncates toward zero, so day is negative only when time is at least a full day
        // after start.
        long day = (start - time) / 86_400_000L;
        return time == 0 || day < 0;
    }

    @Override
    public int getUnitIndex(Calendar calendar) {
        // day of week
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    @Override
    public long addUnits(long time, int units) {
        // The long literal promotes units to long, so the product cannot overflow int.
        return time + units * 86_400_000L;
    }

    @Override
    public int getUnitMax(Calendar calendar) {
        return 7;
    }
}
