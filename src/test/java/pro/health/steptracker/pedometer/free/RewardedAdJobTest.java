package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.ads.ActivityStack;
import app.ads.AdAdapter;
import app.ads.AdBase;
import app.ads.AdNetworkProvider;
import app.ads.AdSource;
import app.ads.ConsentKeys;
import app.ads.FullscreenAdAdapter;
import app.ads.FullscreenListener;
import app.ads.RewardedVideoBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** Rewarded video: a platform offers its network's rewarded type, whose adapter loads it; watching it to the end grants the reward. */
@RunWith(RobolectricTestRunner.class)
public class RewardedAdJobTest {

    @Test
    public void ironSourceRewardedLoadsThroughTheBridgeAndRewardsOnClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityStack.instance.setResumedActivity(new WeakReference<>(activity));
        AdSource incentive = ConsentKeys.irs.getIncentiveType();
        assertEquals(AdNetworkProvider.irs, incentive);

        final List<AdBase> loaded = new ArrayList<>();
        AdAdapter adapter = incentive.createLoadImpl(5, "is-rewarded", null);
        adapter.setEventListener(new AdNetworkJobTest.Recorder(loaded));
        adapter.loadAd(activity, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, loaded.size());
        FullscreenAdAdapter ad = (FullscreenAdAdapter) loaded.get(0);
        final int[] events = new int[2]; // rewards, closes without reward
        ad.setFullscreenListener(new FullscreenListener() {
            @Override public void getAdSource() { events[1]++; }
            @Override public void notifyEvent(float progress, String id) { events[0]++; }
        });
        assertTrue(ad.show(activity));
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, events[0]);
        assertEquals(0, events[1]);
        assertTrue(RewardedVideoBridge.INSTANCE.getSecondaryAds().isEmpty());
        // watched once: the loaded video is used up
        assertFalse(ad.show(activity));
    }
}
