package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.components.PopupDialogActivity;

/** The pause-counting popup shows today's steps and the goal; OK closes it and returns to the screen below. */
@RunWith(RobolectricTestRunner.class)
public class PopupsJobTest {

    @Test
    public void stepPopupShowsStepsAndGoalAndOkClosesIt() throws Exception {
        ScreenDump s = new ScreenDump();
        Activity below = s.start(new Intent(ScreenDump.app(), Activity.class));
        PopupDialogActivity.Launcher.startStepPopup(below, 3000, 6000);
        s.settle(0);

        assertTrue(s.current() instanceof PopupDialogActivity);
        assertEquals("3,000", ((TextView) s.find("tv_total_value")).getText().toString());
        assertEquals("6,000", ((TextView) s.find("tv_avg_value")).getText().toString());

        s.tap("btn_ok");
        assertSame(below, s.current());
    }
}
