package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.components.WeeklyReportActivity;

/** J13: with no step records yet, last week's report is built from empty data and shown. */
@RunWith(RobolectricTestRunner.class)
public class WeeklyReportJobTest {

    @Test
    public void reportOfAnEmptyWeekShowsNoAchievements() throws Exception {
        ScreenDump s = new ScreenDump();
        Activity me = s.start(new Intent(ScreenDump.app(), Activity.class));
        WeeklyReportActivity.companion.start(me, "local");
        s.settle(0);
        Activity report = s.current();
        assertTrue(report instanceof WeeklyReportActivity);
        // The report is built on an io thread and shown on the main one.
        View content = report.findViewById(R.id.weekly_report_container);
        for (int i = 0; i < 100 && "".contentEquals(((TextView) report.findViewById(R.id.tv_gained_achievements_number)).getText()); i++) {
            Thread.sleep(20);
            s.settle(0);
        }
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals("0", ((TextView) report.findViewById(R.id.tv_gained_achievements_number)).getText().toString());
    }
}
