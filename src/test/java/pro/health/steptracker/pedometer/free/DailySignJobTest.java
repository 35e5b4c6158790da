package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.ads.DailySignQueryRequest;
import app.ads.DateUtil;
import app.ads.KeyValueStore;
import app.components.DailySignDialogActivity;
import health.steptracker.pedometer.free.main.model.bean.DailySignBean;
import health.steptracker.pedometer.free.main.view.widget.SignDayItemView;

/** The daily sign-in calendar opened from the task centre, before any check-in, offers day one's reward today. */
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

    /** A day bound to nothing while its reward counts up ends the count instead of crashing on the next tick. */
    @Test
    public void dayClearedWhileItsRewardCountsUpDoesNotCrash() throws Exception {
        KeyValueStore store = KeyValueStore.getStore("DAILY_SIGN_KV");
        boolean had = store.contains("DAILY_SIGN_DAY");
        String day = store.getString("DAILY_SIGN_DAY");
        store.remove("DAILY_SIGN_DAY");
        SignDayItemView item = new SignDayItemView(Robolectric.buildActivity(Activity.class).setup().get(), null);
        try {
            item.bind(1, new DailySignBean(30, true, DateUtil.INSTANCE.getTodayDateDashed(), false, false));
            item.bind(1, null);
            Thread.sleep(200);
            ShadowLooper.idleMainLooper();
        } finally {
            item.release();
            if (had) store.putString("DAILY_SIGN_DAY", day); else store.remove("DAILY_SIGN_DAY");
        }
    }
}
