package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import app.ads.AdAdapter;
import app.ads.AdBase;
import app.ads.AdFormat2;
import app.ads.AdLoadListener;
import app.ads.AdOverlay;
import app.ads.AdSource;
import app.ads.ConsentKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Unity banner: the Unity platform offers its banner type, whose adapter hands the loaded banner view to the engine. */
@RunWith(RobolectricTestRunner.class)
public class UnityBannerJobTest {

    @Test
    public void unityBannerLoadsThroughItsPlatformAndAttaches() {
        AdSource strip = ConsentKeys.unt.getStripType();
        assertEquals(AdFormat2.unt, strip);

        final List<AdBase> loaded = new ArrayList<>();
        AdAdapter adapter = strip.createLoadImpl(4, "unity-banner", null);
        adapter.setEventListener(new AdLoadListener() {
            @Override public void addAd(AdBase ad) { loaded.add(ad); }
            @Override public void addAds(List<? extends AdBase> items) { loaded.addAll(items); }
            @Override public void onError(Throwable error) { }
            @Override public void onFailure(int code) { }
            @Override public void onFailureWithMessage(int code, String message) { }
            @Override public void onErrorMessage(String message) { }
            @Override public void reportEvent(String eventName, int price) { }
            @Override public void onPriceReceived(double price) { }
            @Override public void onPriceDefault() { }
        });
        adapter.loadAd(RuntimeEnvironment.getApplication(), 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, loaded.size());
        FrameLayout slot = new FrameLayout(RuntimeEnvironment.getApplication());
        assertTrue(((AdOverlay) loaded.get(0)).attach(slot));
        assertNotNull(slot.getChildAt(0));
    }
}
