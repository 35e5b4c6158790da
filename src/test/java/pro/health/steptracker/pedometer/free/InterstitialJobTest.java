package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;

import app.ads.AdConfig4;
import app.ads.AdPosition;
import app.ads.AdSdk;
import app.ads.AdViewFactory2;
import app.ads.ClientInfo;
import app.ads.CmsRefreshController;
import app.ads.InterstitialActivity;
import app.ads.Product;

import com.android.cms.ads.view.CountdownView;
import com.android.cms.ads.view.ad.AdView;
import com.android.cms.ads.view.ad.HtmlAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The in-house interstitial is shown full screen and its close button closes it back to its caller. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialJobTest {

    @Test
    public void htmlInterstitialShowsAndClosesThroughItsCountdown() {
        Application app = RuntimeEnvironment.getApplication();
        AdSdk.init(app, "test", null);

        ClientInfo info = new ClientInfo();
        info.config = new AdConfig4();
        info.connection = new Product();
        info.connection.count = 1;
        info.connection.title = "<html><body>ad</body></html>";
        info.policy = AdPosition.INTERSTITIAL;
        AdView ad = AdViewFactory2.createAdView(app, info);
        assertTrue(ad instanceof HtmlAdView);

        final boolean[] closed = {false};
        InterstitialActivity.pendingAd = ad;
        InterstitialActivity.pendingCallback = new CmsRefreshController.AdListener2() {
            @Override
            public void onClosed() {
                closed[0] = true;
            }
        };

        ActivityController<InterstitialActivity> controller = Robolectric.buildActivity(InterstitialActivity.class).setup();
        InterstitialActivity activity = controller.get();
        ViewGroup container = activity.findViewById(R.id.frameContainer);
        assertEquals(container, ad.getParent());
        assertFalse(activity.isFinishing());

        // a non-video ad has no countdown: the corner turns into the close button at once
        shadowOf(Looper.getMainLooper()).idle();
        CountdownView countdown = activity.findViewById(R.id.countDownView);
        assertTrue(countdown.hasOnClickListeners());
        countdown.performClick();

        assertTrue(activity.isFinishing());
        assertTrue(closed[0]);
    }
}
