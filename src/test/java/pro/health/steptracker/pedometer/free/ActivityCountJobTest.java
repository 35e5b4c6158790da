package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.ActivityTracker7;

/** The debug activity tracker counts the activities handed to it while they live. */
@RunWith(RobolectricTestRunner.class)
public class ActivityCountJobTest {

    @Test
    public void aTrackedActivityIsCounted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityTracker7 tracker = new ActivityTracker7();
        tracker.trackActivity(activity);
        assertEquals(1, tracker.getActivityCount());
    }
}
