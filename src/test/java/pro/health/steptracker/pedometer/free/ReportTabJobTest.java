package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import health.steptracker.pedometer.free.record.view.ReportFragment;

/**
 * The report tab opens on the week page and its period strip switches pages. MainActivity can't start its pager yet (the home tab stops at a
 * hidden telephony service name), so the tab is hosted alone here. The trend cards stop at the same hidden
 * name (miles or kilometres), so the charts themselves are not checked.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTabJobTest {

    private final ScreenDump s = new ScreenDump();

    private FragmentActivity host(Fragment page) throws Exception {
        FragmentActivity main = (FragmentActivity) s.start(new Intent(ScreenDump.app(), FragmentActivity.class));
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        s.settle(0);
        return main;
    }

    @Test
    public void opensOnTheWeekPageAndTheStripSwitchesToMonth() throws Exception {
        FragmentActivity main = host(new ReportFragment());
        View week = s.find("la_week");
        View month = main.findViewById(R.id.la_month);
        assertEquals(View.VISIBLE, week.getVisibility());
        assertEquals(View.GONE, month.getVisibility());

        s.tap("tv_month");
        assertEquals(View.VISIBLE, month.getVisibility());
        assertEquals(View.GONE, week.getVisibility());
    }
}
