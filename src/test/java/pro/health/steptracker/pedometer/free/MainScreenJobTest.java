package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.components.ExitProgressActivity;
import health.steptracker.pedometer.free.exit.ExitAppFragment;

/** J5: the exit screen the main screen opens on leaving (ExitProgressActivity hosting ExitAppFragment). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobTest {
    @Test
    public void exitScreenShowsItsBackgroundThenCloses() {
        ActivityController<ExitProgressActivity> controller =
                Robolectric.buildActivity(ExitProgressActivity.class).setup();
        ExitProgressActivity activity = controller.get();

        // The fragment resumed: its page tracker (registered at app start) timed it without a crash.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(shown instanceof ExitAppFragment);
        assertTrue(shown.isResumed());
        assertNotNull(shown.getView().findViewById(R.id.imgv_exit_bg));
        assertFalse(activity.isFinishing());

        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
    }
}
