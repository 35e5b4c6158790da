package pro.health.steptracker.pedometer.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part of "starting the app" under Robolectric: launches the launcher activity the way Android
 * does, follows the activities and services the app starts, and reports what the screen shows.
 */
public final class ScreenDump {
  private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

  public static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  /** Starts the launcher activity, found like a home screen does: MAIN + LAUNCHER in this package. */
  public Activity launch() throws ClassNotFoundException {
    Context ctx = app();
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
    List<ResolveInfo> found = ctx.getPackageManager().queryIntentActivities(main, 0);
    if (found.isEmpty()) throw new IllegalStateException("no launcher activity in the manifest");
    main.setClassName(ctx, found.get(0).activityInfo.name);
    return start(main);
  }

  /** Starts an activity by its intent (explicit, or resolved from the manifest) and makes it current. */
  public Activity start(Intent intent) throws ClassNotFoundException {
    if (intent.getComponent() == null) {
      ResolveInfo ri = app().getPackageManager().resolveActivity(intent, 0);
      if (ri == null) throw new IllegalArgumentException("no activity for " + intent);
      intent.setClassName(app(), ri.activityInfo.name);
    }
    @SuppressWarnings("unchecked")
    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
    if (!stack.isEmpty() && !current().isFinishing()) stack.peek().pause().stop();
    stack.push(c);
    c.setup();
    if (!c.get().isFinishing()) c.visible();
    settle(0);
    return current();
  }

  public Activity current() {
    return stack.isEmpty() ? null : stack.peek().get();
  }

  /** Runs the main looper for ms, then follows what the app started or finished meanwhile. */
  public void settle(long ms) throws ClassNotFoundException {
    ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    for (int guard = 0; guard < 20; guard++) {
      Intent svc = shadowOf(app()).getNextStartedService();
      if (svc != null) {
        startService(svc);
        continue;
      }
      Intent next = shadowOf(app()).getNextStartedActivity();
      if (next != null && next.getComponent() == null && app().getPackageManager().resolveActivity(next, 0) == null) {
        System.out.println("== outside the app: " + next);
        continue;
      }
      if (next != null) {
        start(next);
        continue;
      }
      if (!stack.isEmpty() && current().isFinishing()) {
        stack.pop().pause().stop().destroy();
        if (!stack.isEmpty() && !current().isFinishing()) stack.peek().restart().resume();
        continue;
      }
      break;
    }
    ShadowLooper.idleMainLooper();
  }

  /** Creates and starts a service of the app by its intent, as the system does on startService. */
  public Service startService(Intent intent) throws ClassNotFoundException {
    if (intent.getComponent() == null) {
      ResolveInfo ri = app().getPackageManager().resolveService(intent, 0);
      if (ri == null) return null;
      intent.setClassName(app(), ri.serviceInfo.name);
    }
    @SuppressWarnings("unchecked")
    Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
    try {
      return Robolectric.buildService(cls, intent).create().startCommand(0, 1).get();
    } catch (RuntimeException e) {
      // a service the manifest puts in its own process takes only that process down when it fails
      ServiceInfo info;
      try {
        info = app().getPackageManager().getServiceInfo(intent.getComponent(), 0);
      } catch (PackageManager.NameNotFoundException notFound) {
        throw e;
      }
      if (app().getPackageName().equals(info.processName)) throw e;
      System.out.println("== " + info.processName + " stopped: " + cls.getName() + ": " + e);
      return null;
    }
  }

  public void back() throws ClassNotFoundException {
    Dialog d = ShadowDialog.getLatestDialog();
    if (d != null && d.isShowing()) d.onBackPressed();
    else current().onBackPressed();
    settle(0);
  }

  /** The view to act on: by id name (R.id.x) or by its visible text, in the top dialog first. */
  public View find(String key) {
    for (View root : roots()) {
      View v = find(root, key);
      if (v != null) return v;
    }
    throw new IllegalArgumentException("nothing on screen is " + key);
  }

  private static View find(View v, String key) {
    if (!v.isShown()) return null;
    if (key.equals(idName(v))) return v;
    if (v instanceof TextView && key.contentEquals(((TextView) v).getText())) return clickable(v);
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        View f = find(g.getChildAt(i), key);
        if (f != null) return f;
      }
    }
    return null;
  }

  private static View clickable(View v) {
    for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null)
      if (p.isClickable()) return p;
    return v;
  }

  /** As a finger: the view must show with a size inside the window (laid out first). */
  private View reachable(String key) {
    frame();
    View v = find(key);
    if (!v.getGlobalVisibleRect(new Rect())) throw new IllegalArgumentException("nothing on screen is " + key);
    return v;
  }

  public void tap(String key) throws ClassNotFoundException {
    View v = reachable(key);
    // a view with no listener of its own passes the tap to its clickable parent (once: a checkbox toggles but once)
    if (!v.performClick() && clickable(v) != v) clickable(v).performClick();
    settle(0);
  }

  public void type(String key, String text) throws ClassNotFoundException {
    ((EditText) reachable(key)).setText(text);
    settle(0);
  }

  /** Calls a method of a JavaScript interface that a WebView on screen registered, as the page would. */
  public Object js(String method, String... args) throws Exception {
    for (View root : roots()) {
      for (WebView w : webViews(root, new ArrayList<>())) {
        for (Object o : jsInterfaces(w).values()) {
          for (Method m : o.getClass().getMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
              // a page passes numbers and booleans as such: the typed text becomes the parameter's type
              Object[] values = new Object[args.length];
              for (int i = 0; i < args.length; i++) values[i] = jsValue(m.getParameterTypes()[i], args[i]);
              Object r = m.invoke(o, values);
              settle(0);
              return r;
            }
          }
        }
      }
    }
    throw new IllegalArgumentException("no JavaScript interface on screen has " + method);
  }

  private static Object jsValue(Class<?> type, String text) {
    if (type == int.class) return Integer.parseInt(text);
    if (type == long.class) return Long.parseLong(text);
    if (type == boolean.class) return Boolean.parseBoolean(text);
    if (type == double.class) return Double.parseDouble(text);
    if (type == float.class) return Float.parseFloat(text);
    return text;
  }

  @SuppressWarnings("unchecked")
  private static java.util.Map<String, Object> jsInterfaces(WebView w) throws Exception {
    Object shadow = shadowOf(w);
    java.lang.reflect.Field f = shadow.getClass().getDeclaredField("javascriptInterfaces");
    f.setAccessible(true);
    return (java.util.Map<String, Object>) f.get(shadow);
  }

  private static List<WebView> webViews(View v, List<WebView> out) {
    if (v instanceof WebView) out.add((WebView) v);
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) webViews(((ViewGroup) v).getChildAt(i), out);
    return out;
  }

  /** The windows on screen, the top one first: the showing dialog, then the current activity. */
  public List<View> roots() {
    List<View> out = new ArrayList<>();
    Dialog d = ShadowDialog.getLatestDialog();
    if (d != null && d.isShowing() && d.getWindow() != null) out.add(d.getWindow().getDecorView());
    if (current() != null) out.add(current().getWindow().getDecorView());
    return out;
  }

  /** Each visible text, with its view's id name, top window first. */
  public List<String> visibleTexts() {
    List<String> out = new ArrayList<>();
    for (View root : roots()) walk(root, out);
    return out;
  }

  private static void walk(View v, List<String> out) {
    if (!v.isShown()) return;
    if (v instanceof TextView) {
      CharSequence t = ((TextView) v).getText();
      if (t != null && t.length() > 0 && v.getGlobalVisibleRect(new Rect())) {
        String id = idName(v);
        out.add((id == null ? "" : id + ": ") + t);
      }
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) walk(g.getChildAt(i), out);
    }
  }

  static String idName(View v) {
    if (v.getId() == View.NO_ID || v.getId() <= 0) return null;
    try {
      return v.getResources().getResourceEntryName(v.getId());
    } catch (RuntimeException e) {
      return null;
    }
  }

  /** Lets frames come (the choreographer is paused: they come as the clock moves) until the screen is laid out. */
  private void frame() {
    for (int i = 0; i < 10; i++) {
      ShadowLooper.idleMainLooper(ShadowChoreographer.getFrameDelay().toMillis(), TimeUnit.MILLISECONDS);
      if (roots().stream().noneMatch(View::isLayoutRequested)) break;
    }
  }

  public void print() {
    frame();
    System.out.println("== " + (current() == null ? "(no activity)" : current().getClass().getName()) + " shows:");
    for (String t : visibleTexts()) System.out.println("  " + t);
  }

  /** Draws the current window into a bitmap (needs @GraphicsMode(NATIVE)) and writes a PNG. */
  public Bitmap screenshot(File png) throws IOException {
    frame();
    View root = roots().get(0);
    Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bmp));
    png.getAbsoluteFile().getParentFile().mkdirs();
    try (FileOutputStream os = new FileOutputStream(png)) {
      bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
    }
    System.out.println("== screenshot: " + png.getAbsolutePath());
    return bmp;
  }
}
