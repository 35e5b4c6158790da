package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.components.AchieveGainedActivity;
import app.components.SettingsActivity;
import app.components.WeeklyReportActivity;
import health.steptracker.pedometer.free.mine.view.MineFragment;

/**
 * The Me tab's rows open settings, the weekly report and the achievements. MainActivity can't start its
 * pager yet (the home tab stops at a hidden telephony service name), so the tab is hosted alone here.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabJobTest {

    @Test
    public void rowsOpenSettingsWeeklyReportAndAchievements() throws Exception {
        ScreenDump s = new ScreenDump();
        FragmentActivity main = (FragmentActivity) s.start(new Intent(ScreenDump.app(), FragmentActivity.class));
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        s.settle(0);

        s.tap("cb_setting");
        assertTrue(s.current() instanceof SettingsActivity);
        s.back();
        s.tap("cb_weekly_report");
        assertTrue(s.current() instanceof WeeklyReportActivity);
        s.back();
        s.tap("achieve_mime");
        assertTrue(s.current() instanceof AchieveGainedActivity);
        // All 26 achievements are listed (read on an io thread).
        for (int i = 0; i < 100 && ((TextView) s.find("tv_total_achieve")).getText().length() == 0; i++) {
            Thread.sleep(20);
            s.settle(0);
        }
        assertEquals("26", ((TextView) s.find("tv_total_achieve")).getText().toString());
    }
}
