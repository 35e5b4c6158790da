package app.ads;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The click chain after EventTracker10: a tracked click is queued as a session event and reported to the app's listener when the session ends. */
@RunWith(RobolectricTestRunner.class)
public class ClickTrackingTest {

  /** The session is process-wide: end it so later tests in the same sandbox don't run with it on. */
  @org.junit.After
  public void endSession() throws Exception {
    java.lang.reflect.Field field = SessionConfig.class.getDeclaredField("instance");
    field.setAccessible(true);
    field.set(null, null);
  }

  @Test
  public void aTrackedClickIsReportedWhenTheSessionEnds() {
    Application app = RuntimeEnvironment.getApplication();
    final List<Map<String, String>> reports = new ArrayList<>();
    SessionConfig.init(app, false, new SessionListener() {
      @Override public void report(String type, String name, Map<String, String> params) { reports.add(params); }
      @Override public String getDeviceId() { return "device-1"; }
      @Override public long getTime() { return 0L; }
    });
    // What EventTracker10.trackView hands on for a click (it can't run itself here: Logger2's static
    // System.getProperty takes a hidden, empty key and throws).
    EventSink.EventSinkDefaults.trackEvent(Tracker.holder.getInstance(), "", "MainActivity#button", null, 4, null);
    assertEquals("queued until the session ends", 0, reports.size());

    Tracker.holder.getInstance().setScreenName("main");
    assertEquals("the click and the session end", 2, reports.size());
  }
}
