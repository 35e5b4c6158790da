package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import app.ads.AdListener2;
import app.ads.BannerAdView;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A loaded network banner goes into a screen's ad slot, its clicks reach the mediation, release empties it. */
@RunWith(RobolectricTestRunner.class)
public class InScreenBannerAdTest {

    @Test
    public void loadedBannerFillsTheSlotAndReportsItsClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IronSourceBannerLayout layout = IronSource.createBanner(activity, ISBannerSize.BANNER);
        BannerAdView ad = new BannerAdView(layout, "home_bottom");
        final int[] clicks = {0};
        ad.setListener(new AdListener2() {
            @Override public void onShown() { }
            @Override public void onClicked() { clicks[0]++; }
            @Override public void onClosed() { }
        });
        IronSource.loadBanner(layout, "home_bottom");
        shadowOf(Looper.getMainLooper()).idle();

        FrameLayout slot = new FrameLayout(activity);
        assertTrue(ad.attach(slot));
        assertSame(layout, slot.getChildAt(0));
        assertSame(layout, ad.createView());

        // the network reports the tap on its ad; the banner forwards it on the main thread
        findButton(layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, clicks[0]);

        // releasing the ad destroys the network banner, so the slot shows nothing of it any more
        ad.loadAd();
        assertEquals(0, layout.getChildCount());
    }

    private static Button findButton(View view) {
        if (view instanceof Button) return (Button) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button b = findButton(group.getChildAt(i));
                if (b != null) return b;
            }
        }
        return null;
    }
}
