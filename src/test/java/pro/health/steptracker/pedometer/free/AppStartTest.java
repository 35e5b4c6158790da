package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import app.ads.AppHolder;
import app.ads.AppVersion;
import health.steptracker.pedometer.free.app.BaseApplication;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  @Test
  public void manifestStartsTheAppAndNamesTheLauncher() {
    assertTrue(ScreenDump.app() instanceof BaseApplication);
    assertTrue(BaseApplication.isMainProcess());
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ScreenDump.app().getPackageName());
    List<ResolveInfo> found = ScreenDump.app().getPackageManager().queryIntentActivities(main, 0);
    assertEquals("app.components.LaunchActivity", found.get(0).activityInfo.name);
  }

  @Test
  public void theAdHostTheStartRegistersAnswersWhetherAnActivityIsOnItsList() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    assertFalse(AppHolder.getAds().canShow(activity));
  }

  @Test
  public void aDebuggableBuildIsReportedDebuggable() {
    ApplicationInfo info = ScreenDump.app().getApplicationInfo();
    int flags = info.flags;
    try {
      info.flags = (flags | ApplicationInfo.FLAG_DEBUGGABLE) & ~ApplicationInfo.FLAG_SYSTEM;
      assertTrue(AppVersion.INSTANCE.isDebuggable(ScreenDump.app()));
    } finally {
      info.flags = flags;
    }
  }
}
