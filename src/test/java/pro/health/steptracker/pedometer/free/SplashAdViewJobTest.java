package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import app.ads.AdConfig4;
import app.ads.AdPosition;
import app.ads.AdSdk;
import app.ads.AdViewFactory2;
import app.ads.ClientInfo;
import app.ads.ParsedResult;
import app.ads.Product;
import app.ads.SplashAdEvents;

import com.android.cms.ads.splash.SplashImageAdView;
import com.android.cms.ads.view.ad.AdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An in-house splash image ad counts its seconds down and then closes itself, handing back to its host. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdViewJobTest {

    /** Shows an image splash ad with the given countdown (0: none) and returns its closed flag. */
    private static boolean[] showSplashImageAd(int countdown) {
        AdSdk.init(RuntimeEnvironment.getApplication(), "test", null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        ClientInfo info = new ClientInfo();
        info.config = new AdConfig4();
        info.policy = AdPosition.SPLASH;
        info.connection = new Product();
        info.connection.count = 3;
        info.connection.countdown = countdown;
        info.connection.thumbnail = new ParsedResult();
        info.connection.thumbnail.url = "http://localhost/splash.png";
        AdView splash = AdViewFactory2.createAdView(host, info);
        assertTrue(splash instanceof SplashImageAdView);

        final boolean[] closed = {false};
        ((SplashImageAdView) splash).setSplashAdListener(new SplashAdEvents.Listener() {
            @Override
            public void onClose() {
                closed[0] = true;
            }
        });
        FrameLayout root = new FrameLayout(host);
        host.setContentView(root);
        root.addView(splash);
        return closed;
    }

    @Test
    public void splashImageAdClosesWhenItsCountdownRunsOut() {
        boolean[] closed = showSplashImageAd(0);
        // five seconds by default (the ad gives no retry count): still up after three
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(closed[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(closed[0]);
    }

    @Test
    public void splashImageAdClosesAfterItsOwnCountdown() {
        boolean[] closed = showSplashImageAd(2);
        // the ad's two seconds, not the default five
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(closed[0]);
    }
}
