package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.ads.AdTracker;
import app.ads.AppHolder;
import app.ads.LoginSession;
import app.components.DynamicLinkActivity;
import app.components.LaunchActivity;
import health.steptracker.pedometer.free.login.model.bean.TrdUserInfo;

/** A signed-in user's app link is routed by DeepLinkRouter2; with no routes handed over it opens the launcher. */
@RunWith(RobolectricTestRunner.class)
public class DynamicLinkJobTest {

    @Test
    public void linkWithoutRouteOpensLauncher() {
        final List<String> reported = new ArrayList<>();
        AppHolder.AppServicesHolder.INSTANCE.setAdTracker((AdTracker) Proxy.newProxyInstance(
                AdTracker.class.getClassLoader(), new Class<?>[] {AdTracker.class},
                (proxy, method, args) -> reported.add(method.getName())));
        LoginSession.INSTANCE.saveUserInfo(new TrdUserInfo("google", "u1", "t", "ut", "Ann", "", 1, "a@b.c"));

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://steps.example/trends?from=mail"));
        DynamicLinkActivity activity = Robolectric.buildActivity(DynamicLinkActivity.class, link).setup().get();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(reported.contains("sendEvent"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linkWithOnlySchemeAndHostOpensLauncher() {
        LoginSession.INSTANCE.saveUserInfo(new TrdUserInfo("google", "u1", "t", "ut", "Ann", "", 1, "a@b.c"));

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://steps.example"));
        Robolectric.buildActivity(DynamicLinkActivity.class, link).setup();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), started.getComponent().getClassName());
    }
}
