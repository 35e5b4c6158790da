package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.ads.DatabaseHelper2;
import app.components.WeeklyReportActivity;
import health.steptracker.pedometer.free.mine.model.bean.WeeklyReportBean;
import health.steptracker.pedometer.free.mine.view.widget.WeeklyReportStepsView;

/** The weekly report is built, shown, stored and marked read (so no push follows for that week). */
@RunWith(RobolectricTestRunner.class)
public class WeeklyReportJobTest {

    /**
     * The report is built and stored on Rx's io threads; here that work runs on the test's thread, so it has ended
     * (and touched nothing of later tests) when the test ends.
     */
    @Before
    public void ioOnTheTestThread() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void ioBack() {
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    @Test
    public void reportOfAnEmptyWeekIsShownStoredAndMarkedRead() {
        // opened as the Me tab's row opens it (the activity alone: ScreenDump would also start the step service,
        // whose counter state then outlives this test)
        Activity me = Robolectric.buildActivity(Activity.class).setup().get();
        WeeklyReportActivity.companion.start(me, "me");
        Intent opened = shadowOf(me).getNextStartedActivity();
        Activity report = Robolectric.buildActivity(WeeklyReportActivity.class, opened).setup().get();
        ShadowLooper.idleMainLooper();

        // no step records yet: last week's report is built from empty data
        assertEquals(View.VISIBLE, report.findViewById(R.id.weekly_report_container).getVisibility());
        assertEquals("0", ((TextView) report.findViewById(R.id.tv_weekly_report_steps)).getText().toString());
        assertEquals("0", ((TextView) report.findViewById(R.id.tv_gained_achievements_number)).getText().toString());

        List<WeeklyReportBean> saved = DatabaseHelper2.getInstance().getLiteOrm().query(WeeklyReportBean.class);
        assertEquals(1, saved.size());
        assertTrue(saved.get(0).getRedPointClicked());
    }

    @Test
    public void aWeekWithNoStepsAfterAnEmptyWeekShowsNoRise() {
        assertEquals(0, stepsBarAfter(0, 0));
    }

    @Test
    public void aWeekBelowLastWeekFillsTheBarWithThisWeeksShare() {
        // 900 steps against 1000 last week: a 10% drop, this week's bar at 90
        assertEquals(90, stepsBarAfter(900, 1000));
    }

    private static int stepsBarAfter(int steps, int lastWeekSteps) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WeeklyReportStepsView view = new WeeklyReportStepsView(activity, null);
        view.bindReport(new WeeklyReportBean("w", 0, 0L, 0L, steps, 0f, 0f, false, false, 0f, 0f, 0, null, null,
                lastWeekSteps, 0));
        return ((ProgressBar) view.findViewById(R.id.weekly_report_steps_this_week)).getProgress();
    }
}
