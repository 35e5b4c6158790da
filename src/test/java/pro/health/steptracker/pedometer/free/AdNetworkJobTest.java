package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import android.widget.FrameLayout;

import app.ads.AdActionHandler;
import app.ads.AdAdapter;
import app.ads.AdFormat2;
import app.ads.AdOverlay;
import app.ads.AdBase;
import app.ads.AdListener2;
import app.ads.AdLoadListener;
import app.ads.AdNetwork;
import app.ads.AdSource;
import app.ads.ActivityStack;
import app.ads.ConditionalAdAdapter;
import app.ads.ConsentKeys;
import app.ads.IronSourceInterstitialRelay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** Network adapters: a platform offers its network's interstitial, whose adapter loads it and shows it full screen. */
@RunWith(RobolectricTestRunner.class)
public class AdNetworkJobTest {

    @Test
    public void amazonInterstitialLoadsThroughItsPlatformAndShows() {
        AdSource popup = ConsentKeys.am.getPopupType();
        assertEquals(AdNetwork.amz, popup);
        assertTrue(popup.canWork());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<AdBase> loaded = new ArrayList<>();
        AdAdapter adapter = popup.createLoadImpl(7, "amazon-unit", null);
        adapter.setEventListener(new Recorder(loaded));
        adapter.loadAd(activity, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, loaded.size());
        ConditionalAdAdapter ad = (ConditionalAdAdapter) loaded.get(0);
        final int[] closed = {0};
        ad.setListener(new AdListener2() {
            @Override public void onShown() { closed[0]++; }
            @Override public void onClicked() { }
            @Override public void onClosed() { }
        });
        assertTrue(ad.isReady());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        shown.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closed[0]);
        // shown once: the loaded interstitial is used up
        assertFalse(ad.isReady());
    }

    @Test
    public void ironSourceInterstitialAnswersThroughTheRelayAndIsDroppedWhenClosed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStack.instance.setResumedActivity(new WeakReference<>(activity));
        AdSource popup = ConsentKeys.irs.getPopupType();
        assertEquals(AdNetwork.irs, popup);

        final List<AdBase> loaded = new ArrayList<>();
        AdAdapter adapter = popup.createLoadImpl(3, "is-instance", null);
        adapter.setEventListener(new Recorder(loaded));
        adapter.loadAd(activity, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, loaded.size());
        ConditionalAdAdapter ad = (ConditionalAdAdapter) loaded.get(0);
        final int[] events = new int[2];
        ad.setListener(new AdListener2() {
            @Override public void onShown() { events[1]++; }
            @Override public void onClicked() { events[0]++; }
            @Override public void onClosed() { }
        });
        assertTrue(ad.isReady());
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, events[1]);
        assertTrue(IronSourceInterstitialRelay.instance.getEventCallbacks().isEmpty());
        assertTrue(IronSourceInterstitialRelay.instance.getLoadType().isEmpty());
        assertFalse(ad.isReady());
    }

    @Test
    public void ironSourceBannerLoadsAndGoesIntoTheSlot() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStack.instance.setResumedActivity(new WeakReference<>(activity));
        AdSource strip = ConsentKeys.irs.getStripType();
        assertEquals(AdFormat2.BANNER, strip);

        final List<AdBase> loaded = new ArrayList<>();
        AdAdapter adapter = strip.createLoadImpl(3, "is-banner", AdActionHandler.Rectangle);
        adapter.setEventListener(new Recorder(loaded));
        adapter.loadAd(activity, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, loaded.size());
        FrameLayout slot = new FrameLayout(activity);
        assertTrue(((AdOverlay) loaded.get(0)).attach(slot));
        assertEquals(1, slot.getChildCount());
    }

    @Test
    public void facebookInterstitialStaysShowableAfterItsLoaderIsDestroyed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<AdBase> loaded = new ArrayList<>();
        AdAdapter adapter = ConsentKeys.fb.getPopupType().createLoadImpl(2, "fb-unit", null);
        adapter.setEventListener(new Recorder(loaded));
        adapter.loadAd(activity, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loaded.size());

        adapter.destroy();
        assertTrue(((ConditionalAdAdapter) loaded.get(0)).isReady());
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** Keeps the ads a test adapter loads (RewardedAdJobTest uses it too). */
    static final class Recorder implements AdLoadListener {
        private final List<AdBase> loaded;

        Recorder(List<AdBase> loaded) {
            this.loaded = loaded;
        }

        @Override public void addAd(AdBase ad) { loaded.add(ad); }
        @Override public void addAds(List<? extends AdBase> items) { loaded.addAll(items); }
        @Override public void onError(Throwable error) { }
        @Override public void onFailure(int code) { }
        @Override public void onFailureWithMessage(int code, String message) { }
        @Override public void onErrorMessage(String message) { }
        @Override public void reportEvent(String eventName, int price) { }
        @Override public void onPriceReceived(double price) { }
        @Override public void onPriceDefault() { }
    }
}
