package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.ads.Period;
import app.ads.RecordGroup;
import app.ads.ReportPresenter;
import app.ads.StepData;
import app.ads.TrendMapper;
import app.ads.TrendType;

/** The report tab's trends: step records grouped into charted periods, and a period found by date. */
@RunWith(RobolectricTestRunner.class)
public class ReportTrendsTest {

    private static StepData day(long time, int steps) {
        StepData data = StepData.Companion.createForDate(time);
        data.setStep(steps);
        return data;
    }

    private static int steps(RecordGroup group) {
        int total = 0;
        for (StepData item : group.getItems()) {
            total += item.getStep();
        }
        return total;
    }

    @Test
    public void theWeekOfASelectedDayHoldsThatDaysStepsAndASevenBarChart() {
        long now = System.currentTimeMillis();
        long monthAgo = now - 30 * 86400000L;
        List<StepData> records = new ArrayList<>();
        records.add(day(now, 5000));
        records.add(day(monthAgo, 800));

        List<RecordGroup> weeks = new TrendMapper().mapSteps(Period.WEEK, records);
        ReportPresenter presenter = new ReportPresenter();

        RecordGroup thisWeek = presenter.findWeekByDate(weeks, now);
        assertNotNull(thisWeek);
        assertEquals(5000, steps(thisWeek));
        assertEquals(7, thisWeek.getListener().getPoints().size());
        RecordGroup oldWeek = presenter.findWeekByDate(weeks, monthAgo);
        assertNotNull(oldWeek);
        assertEquals(800, steps(oldWeek));
        // -1 stands for no selected day.
        assertNull(presenter.findWeekByDate(weeks, -1L));
    }

    @Test
    public void theActiveTimeCardCountsAStartedMinuteAsAWholeOne() {
        long now = System.currentTimeMillis();
        StepData today = day(now, 500);
        today.setActiveTime(90); // seconds
        List<StepData> records = new ArrayList<>();
        records.add(today);

        ReportPresenter presenter = new ReportPresenter();
        RecordGroup week = presenter.findWeekByDate(new TrendMapper().mapActiveTime(Period.WEEK, records), now);
        // hours, then minutes rounded up (with no screen attached the unit texts are empty)
        assertEquals("0  2 ", presenter.buildTrendCard(TrendType.TRENDS_ACTIVE_TIME, week).getTitle().toString());
    }

    @Test
    public void aYearGroupsItsMonthsAndIsFoundByYearAndMonth() {
        long now = System.currentTimeMillis();
        List<StepData> records = new ArrayList<>();
        records.add(day(now, 1200));
        records.add(day(now - 86400000L, 300));

        List<RecordGroup> years = new TrendMapper().mapSteps(Period.YEAR, records);
        RecordGroup year = new ReportPresenter().findRecordByYearMonth(years, now);

        assertNotNull(year);
        assertEquals(12, year.getItems().size());
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        yesterday.setTimeInMillis(now - 86400000L);
        // Yesterday's steps count in this year's group unless it was in the year before.
        int expected = today.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR) ? 1500 : 1200;
        assertEquals(expected, steps(year));
    }
}
