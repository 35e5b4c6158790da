package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ListView;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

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

  // The page timer (ScreenTimer, registered by the Application) reports the foreground and activity time of a session
  // that ended, whether its reset ran two minutes after the app went to the background or the device slept through it
  // (the clock ran on, the reset waiting on the main looper didn't). Each report reaches the event log ("FA").
  @Test
  public void aSessionsDurationsAreReportedWhenTheDeviceSleptThroughItsReset() {
    assertEquals(returnAfterBackground(false), returnAfterBackground(true));
  }

  private static int returnAfterBackground(boolean deepSleep) {
    ScreenTimer timer = ScreenTimer.INSTANCE();
    WeakReference<Activity> page = new WeakReference<>(Robolectric.buildActivity(Activity.class).get());
    timer.onActivityStarted("page", page);
    timer.trackEvent("page", EventType.activity);
    ShadowSystemClock.advanceBy(5, TimeUnit.SECONDS);
    timer.trackEventDetailed("page", true, EventType.activity, null);
    timer.onActivityStopped("page", page);
    ShadowLog.clear();
    if (deepSleep) {
      ShadowSystemClock.advanceBy(3, TimeUnit.MINUTES);
    } else {
      Shadows.shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.MINUTES);
    }
    timer.onActivityStarted("page", page);
    return ShadowLog.getLogsForTag("FA").size();
  }

  // The page timer's first start or stop mark carries the page's name, as every later one does.
  @Test
  public void aFirstPageMarkCarriesItsPagesName() {
    assertEquals("page", Timestamp.factory.obtain(null, "page").getLabel());
  }

  // Each task's activities are tracked (TaskTracker); when its last activity goes, the task's session is reported.
  @Test
  public void aTasksSessionIsReportedWhenItsLastActivityGoes() {
    final List<Map<String, Object>> reports = new ArrayList<>();
    TaskTracker tracker = new TaskTracker("root", "app", new EventReporter2() {
      @Override public void trackEvent(String name, String category, Map<String, Object> params) { reports.add(params); }
    });
    Activity page = Robolectric.buildActivity(Activity.class).get();
    tracker.onActivityStarted(page);
    assertTrue(tracker.onActivityStopped(page));
    assertEquals(1, reports.size());
  }

  // The tracker's lines also go to the session's debug log panel (LogPanel). A line logged on a worker thread reaches
  // the panel's list on the main thread: its adapter never holds more lines than the list has been told of.
  @Test
  public void aLineLoggedOnAWorkerThreadReachesTheLogPanelsListOnTheMainThread() throws Exception {
    LogPanel panel = new LogPanel(null);
    ListView list = (ListView) panel.createView(new FrameLayout(RuntimeEnvironment.getApplication()));
    LogPanel.LogBuffer buffer = (LogPanel.LogBuffer) panel.getBuffer();
    buffer.enable();
    buffer.addLine("one");
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    Thread worker = new Thread(() -> buffer.addLine("two"));
    worker.start();
    worker.join();
    assertEquals(list.getCount(), list.getAdapter().getCount());
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2, list.getAdapter().getCount());
  }
}
