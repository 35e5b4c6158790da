package pro.health.steptracker.pedometer.free;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** main(): start the app under Robolectric as Android does, print its screen, then follow actions from stdin. */
public final class Launch {
  public static void main(String[] args) {
    Result r = new JUnitCore().run(ShowScreen.class);
    for (Failure f : r.getFailures()) System.err.println(f.getTrace());
    System.exit(r.wasSuccessful() ? 0 : 1);
  }
}
