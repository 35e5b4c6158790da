/*
 * Builds lists of selectable calendar ranges (recent weeks, the months of this year so far, and
 * the last two years), each returned as a Pair of an oldest-first list of CalendarItem and the
 * index of the current period in that list. Each item's bounds come from DateUtils3 start and end
 * helpers applied to an instant inside the period. In all three lists the current period is the
 * last item, so the returned index is the list's last position.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Calendar;
import kotlin.Pair;

/**
 * 日历范围相关数据的构造
 */
public final class CalendarRangeBuilder {


    /**
     * 近几周的数据
     */
    public final Pair<ArrayList<CalendarItem>, Integer> getRecentWeeks() {
        // Ten weeks are built, oldest at index 0 and the current week at index 9, which is the
        // index returned with the list.
        ArrayList<CalendarItem> result = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        // Only the current week passes true as the fifth constructor argument; the older weeks
        // pass false.
        CalendarItem item = new CalendarItem(DateUtils3.getWeekStart(calendar.getTimeInMillis()), DateUtils3.getWeekEnd(calendar.getTimeInMillis()), 0, 0, true, true);
        // 604800000 ms is seven days, so subtracting k multiples gives an instant k weeks back,
        // which getWeekStart and getWeekEnd widen to that week's bounds.
        CalendarItem item1 = new CalendarItem(DateUtils3.getWeekStart(calendar.getTimeInMillis() - 604800000L), DateUtils3.getWeekEnd(calendar.getTimeInMillis() - 604800000L), 0, 0, false, true);
        CalendarItem item2 = new CalendarItem(DateUtils3.getWeekStart(calendar.getTimeInMillis() - 604800000L * (long) 2), DateUtils3.getWeekEnd(calendar.getTimeInMillis() - 604800000L * (long) 2), 0, 0, false, true);
        CalendarItem item3 = new CalendarItem(DateUtils3.getWeekStart(calendar.getTimeInMillis() - 604800000L * (long) 3), DateUtils3.getWeekEnd(calendar.getTimeInMillis() - 604800000L * (long) 3), 0, 0, false, true);
        CalendarItem item4 = new CalendarItem(DateUtils3.getWeekStart(calendar.getTimeInMillis() - 604800000L * (long) 4), DateUtils3.getWeekEnd(calendar.getTimeInMillis() - 604800000L * (long) 4), 0, 0, false, true);
        CalendarItem item5 = new CalendarItem(DateUtils3.getWeekStart(calendar.getTimeInMillis() - 604800000L * (long) 5), DateUtils3.getWeekEnd(calendar.getTimeInMillis() - 604800000L * (long) 5), 0, 0, false, true);
        CalendarItem item6 = new CalendarItem(DateUtils3.getWeekStart(calendar.getTimeInMillis() - 604800000L * (long) 6), DateUtils3.getWeekEnd(calendar.getTimeInMillis() - 604800000L * (long) 6), 0, 0, false, true);
        CalendarItem item7 = new CalendarItem(DateUtils3.getWeekStart(calendar.getTimeInMillis() - 604800000L * (long) 7), DateUtils3.getWeekEnd(calendar.getTimeInMillis() - 604800000L * (long) 7), 0, 0, false, true);
        CalendarItem item8 = new CalendarItem(DateUtils3.getWeekStart(calendar.getTimeInMillis() - 604800000L * (long) 8), DateUtils3.getWeekEnd(calendar.getTimeInMillis() - 604800000L * (long) 8), 0, 0, false, true);
        CalendarItem item9 = new CalendarItem(DateUtils3.getWeekStart(calendar.getTimeInMillis() - 604800000L * (long) 9), DateUtils3.getWeekEnd(calendar.getTimeInMillis() - 604800000L * (long) 9), 0, 0, false, true);

        // Added in reverse order of creation so the list runs from the oldest week to the current
        // one.
        result.add(item9);
        result.add(item8);
        result.add(item7);
        result.add(item6);
        result.add(item5);
        result.add(item4);
        result.add(item3);
        result.add(item2);
        result.add(item1);
        result.add(item);
        return new Pair<>(result, 9);
    }

    /**
     * 今年截至本月的各月数据
     */
    public final Pair<ArrayList<CalendarItem>, Integer> getMonthsOfYear() {
        ArrayList<CalendarItem> result = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Calendar.MONTH is zero-based, so January is 0 and this value is also the current month's
        // position in the list.
        int currentMonth = calendar.get(Calendar.MONTH);
        // 先设为1号，避免切换月份时日期溢出到下个月
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Builds months 0 through currentMonth inclusive; in April currentMonth is 3, so four
        // items are built and the selected April item sits at index 3. The third constructor
        // argument is the one-based month number i + 1.
        int i = 0;
        // This check always passes because currentMonth is at least 0.
        if (i <= currentMonth) {
            while (true) {
                calendar.set(Calendar.MONTH, i);
                CalendarItem item = new CalendarItem(DateUtils3.getMonthStart(calendar.getTimeInMillis()), DateUtils3.getMonthEnd(calendar.getTimeInMillis()), i + 1, 0, false, true);
                if (i == currentMonth) {
                    item.setSelected(true);
                }
                result.add(item);
                if (i == currentMonth) {
                    break;
                }
                i++;
            }
        }
        return new Pair<>(result, currentMonth);
    }

    /**
     * 近两年的数据
     */
    public final Pair<ArrayList<CalendarItem>, Integer> getRecentYears() {
        ArrayList<CalendarItem> result = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int currentYear = calendar.get(Calendar.YEAR);
        // The current year is built first from the present time and marked selected; the calendar
        // is only moved back afterwards.
        CalendarItem item2 = new CalendarItem(DateUtils3.getYearStart(calendar.getTimeInMillis()), DateUtils3.getYearEnd(calendar.getTimeInMillis()), 0, currentYear, false, false, 48, null);
        item2.setSelected(true);
        // Setting YEAR keeps the month and day; on 29 February a lenient Calendar rolls to 1 March
        // of the previous year, which is still inside that year, so its bounds are unaffected.
        calendar.set(Calendar.YEAR, currentYear - 1);
        CalendarItem item1 = new CalendarItem(DateUtils3.getYearStart(calendar.getTimeInMillis()), DateUtils3.getYearEnd(calendar.getTimeInMillis()), 0, currentYear - 1, false, false, 48, null);
        result.add(item1);
        result.add(item2);
        // Index 1 is the current year, the second of the two items.
        return new Pair<>(result, 1);
    }
}
