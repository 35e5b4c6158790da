package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.ads.AppActivityTracker;
import app.components.AboutPrivacyActivity;

/**
 * The app-event session tracker the Application starts: an activity's resume opens a session, a quick pause and resume
 * keeps it. Own sandbox (the instrumented-package entry only makes it distinct): the tracker registers once a process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "app.ads.sessiontest")
public class AppSessionJobTest {

    @Test
    public void resumeOpensASessionThatAQuickReturnKeeps() throws Exception {
        assertNull(AppActivityTracker.getCurrentSessionId());

        ActivityController<AboutPrivacyActivity> screen = Robolectric.buildActivity(AboutPrivacyActivity.class).setup();
        UUID session = awaitSession();
        assertNotNull(session);

        screen.pause();
        screen.resume();
        Thread.sleep(300);
        assertEquals(session, awaitSession());
    }

    private static UUID awaitSession() throws InterruptedException {
        for (int i = 0; i < 50 && AppActivityTracker.getCurrentSessionId() == null; i++) {
            Thread.sleep(100);
        }
        return AppActivityTracker.getCurrentSessionId();
    }
}
