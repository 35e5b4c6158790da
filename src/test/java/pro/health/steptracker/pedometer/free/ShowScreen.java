package pro.health.steptracker.pedometer.free;

import android.content.Intent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a surefire test (the name doesn't match): run by {@link Launch} to start the app, print its screen, then
 * read actions from the file -Dactions names (else standard input), one a line, printing the screen after each:
 * <pre>
 *   tap ID-OR-TEXT            type ID TEXT            back            idle MS
 *   activity CLASS-OR-ACTION [key=value ...]          service CLASS-OR-ACTION [key=value ...]
 *   broadcast CLASS-OR-ACTION [key=value ...]         js METHOD [ARG ...]      shot FILE.png
 * </pre>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShowScreen {
  @Test
  public void show() throws Exception {
    ScreenDump s = new ScreenDump();
    app.ads.PreferenceCache.Companion.getInstance().putString(app.ads.HostConfig.INSTANCE.getUrlKey(), ServerSetup.start());
    // the launch background loops its animations while it shows: frames come only as the clock moves
    org.robolectric.shadows.ShadowChoreographer.setPaused(true);
    try {
      s.launch();
    } catch (Exception | Error e) {
      // as on a device, a crash at the start ends that launch; the actions below can still open the app's other entries
      System.out.println("!! " + e);
    }
    s.print();
    try {
      s.screenshot(new File(System.getProperty("screenshot", "target/screen.png")));
    } catch (Exception | Error e) {
      System.out.println("!! no screenshot: " + e);
    }
    // the actions file, else standard input (a build in the same mvn run reads standard input first)
    String actions = System.getProperty("actions", "");
    BufferedReader in = new BufferedReader(actions.isEmpty() ? new InputStreamReader(System.in) : new FileReader(actions));
    for (String line; (line = in.readLine()) != null; ) {
      line = line.trim();
      if (line.isEmpty() || line.startsWith("#")) continue;
      System.out.println("> " + line);
      try {
        act(s, line);
      } catch (Exception | Error e) {
        System.out.println("!! " + e);
      }
      try {
        s.print();
      } catch (Exception | Error e) {
        // a screen that fails while its next frames lay it out (as MainActivity's home tab can) ends that action only
        System.out.println("!! " + e);
      }
    }
  }

  private static void act(ScreenDump s, String line) throws Exception {
    String[] w = line.split("\\s+", 2);
    String rest = w.length > 1 ? w[1] : "";
    String[] a = rest.isEmpty() ? new String[0] : rest.split("\\s+");
    switch (w[0]) {
      case "tap": s.tap(rest); break;
      case "type": s.type(a[0], rest.substring(a[0].length()).trim()); break;
      case "back": s.back(); break;
      case "idle": s.settle(Long.parseLong(rest)); break;
      case "activity": s.start(intent(a)); break;
      case "service": s.startService(intent(a)); s.settle(0); break;
      case "broadcast": ScreenDump.app().sendBroadcast(intent(a)); s.settle(0); break;
      case "js": System.out.println("= " + s.js(a[0], Arrays.copyOfRange(a, 1, a.length))); break;
      case "shot": s.screenshot(new File(rest)); break;
      default: throw new IllegalArgumentException("unknown action " + w[0]);
    }
  }

  /** An intent by class name (has a dot and names a class) or by action, with string extras key=value. */
  static Intent intent(String[] a) {
    Intent i = new Intent();
    try {
      Class.forName(a[0]);
      i.setClassName(ScreenDump.app(), a[0]);
    } catch (ClassNotFoundException e) {
      i.setAction(a[0]).setPackage(ScreenDump.app().getPackageName());
    }
    for (int k = 1; k < a.length; k++) {
      int eq = a[k].indexOf('=');
      if (eq > 0) i.putExtra(a[k].substring(0, eq), a[k].substring(eq + 1));
    }
    return i;
  }
}
