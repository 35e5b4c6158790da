package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.DailySignQueryRequest;
import app.ads.DateUtil;
import app.components.DailySignDialogActivity;

/** J19: the daily sign-in calendar opened from the task centre, before any check-in, offers day one's reward today. */
@RunWith(RobolectricTestRunner.class)
public class DailySignJobTest {

    @Test
    public void calendarMarksDayOneAsTodayWithItsReward() throws Exception {
        ScreenDump s = new ScreenDump();
        Activity taskCentre = s.start(new Intent(ScreenDump.app(), Activity.class));
        DailySignDialogActivity.Companion.startFromActivity(taskCentre, null, "task_center");
        s.settle(0);

        assertTrue(s.current() instanceof DailySignDialogActivity);
        assertTrue(((TextView) s.find("tv_sign_value_today")).getText().toString().endsWith("10"));
        assertTrue(((TextView) s.find("tv_sign_sub_title")).getText().toString().contains("7"));
    }

    @Test
    public void signQueryCarriesAHalfHourTimeZoneWhole() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            assertEquals(new DailySignQueryRequest(DateUtil.INSTANCE.getTodayDateDashed(), "GMT+05:30"), new DailySignQueryRequest());
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
