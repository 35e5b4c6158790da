package pro.health.steptracker.pedometer.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import app.ads.AdAdapter;
import app.ads.AdBase;
import app.ads.AdBase2;
import app.ads.AdFormat;
import app.ads.AdLoader2;
import app.ads.AdSource;
import app.ads.AnalyticsManager;
import app.ads.BasicTask;
import app.ads.CacheQueue;
import app.ads.CapTracker;
import app.ads.ChainedTask;
import app.ads.ConsentKeys;
import app.ads.DeviceState;
import app.ads.DisplayOptions;
import app.ads.EventRecord;
import app.ads.EventReporter;
import app.ads.EventReporter2;
import app.ads.ImageLoader3;
import app.ads.ImageRequest;
import app.ads.MediationManager;
import app.ads.NativeAd2;
import app.ads.PreferenceStore;
import app.ads.SessionTimer;
import app.ads.SyncState;
import app.ads.TableNames;
import app.ads.TaskInfo;
import app.ads.ViewExposureTracker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.LazyKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The mediation's rules for a cached network ad: it expires after its cache time, a platform's daily impression
 * and click limits hide it, and a waterfall falls back to the next source when the first one has no ad.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLayerRulesTest {

    @After
    public void dropRules() {
        MediationManager.adLoader = null;
    }

    /** An interstitial the Amazon stand-in loaded through its platform's adapter. */
    private static AdBase loadedAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<AdBase> loaded = new ArrayList<>();
        AdAdapter adapter = ConsentKeys.am.getPopupType().createLoadImpl(7, "amazon-unit", null);
        adapter.setEventListener(new AdNetworkJobTest.Recorder(loaded));
        adapter.loadAd(activity, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loaded.size());
        return loaded.get(0);
    }

    /** The engine's source for the Amazon interstitial, made as the placement's loader makes it. */
    private static AdLoader2 source(int placement) {
        AdSource popup = ConsentKeys.am.getPopupType();
        TaskInfo info = new TaskInfo(placement);
        return new BasicTask(info).createAd(popup.getSourceType(), info, popup.createLoadImpl(placement, "amazon-unit", null), "amazon-unit", 0);
    }

    @Test
    public void aCachedAdExpiresAfterItsCacheTime() {
        AdLoader2 source = source(9101);
        source.setTimeoutMinutes(30);
        assertTrue(source.enqueueAd(loadedAd()));
        assertEquals(1, source.getAvailableCount());

        AdBase2 cached = source.peekAd();
        cached.setStartTime(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(29));
        assertEquals(1, source.getAvailableCount());
        cached.setStartTime(System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(31));
        assertEquals(0, source.getAvailableCount());
        assertNull(source.peekAd());
    }

    @Test
    public void aPlatformsDailyImpressionAndClickLimitsHideItsCachedAd() throws Exception {
        CapTracker rules = new CapTracker(RuntimeEnvironment.getApplication(), new PreferenceStore(RuntimeEnvironment.getApplication()));
        // The tracker also writes each event to PolicyProvider on its own thread; that provider's database name is
        // hidden, so the write throws there and ends the thread while the test goes on. Here those writes wait on the
        // main looper, which this test doesn't run.
        Field handler = CapTracker.class.getDeclaredField("handler");
        handler.setAccessible(true);
        handler.set(rules, LazyKt.lazyOf(new Handler(Looper.getMainLooper())));
        AdLoader2 source = source(9102);
        String platform = source.getSdkInfo().getPlatform().getPlatformName();
        SyncState limits = new SyncState();
        limits.setFailures(2); // impressions a day
        limits.setStatus(3); // clicks a day
        HashMap<String, SyncState> byPlatform = new HashMap<>();
        byPlatform.put(platform, limits);
        rules.setRules(byPlatform);
        MediationManager.adLoader = rules;

        source.setTimeoutMinutes(30);
        source.enqueueAd(loadedAd());
        assertEquals(1, source.getAvailableCount());
        String type = source.getSdkInfo().getTypeName();
        rules.recordEvent(TableNames.Impression, platform, type, 9102, "amazon-unit");
        assertEquals(1, source.getAvailableCount());
        // another platform's impressions don't count
        rules.recordEvent(TableNames.Impression, platform + "-other", type, 9102, "amazon-unit");
        assertEquals(1, source.getAvailableCount());
        rules.recordEvent(TableNames.Impression, platform, type, 9102, "amazon-unit");
        assertEquals(0, source.getAvailableCount());
        assertFalse(rules.canShow(platform, 9102, type, "amazon-unit", new HashMap<>()));

        // the click limit on its own
        limits.setFailures(0);
        assertTrue(rules.canShow(platform, 9102, type, "amazon-unit", new HashMap<>()));
        for (int i = 0; i < 3; i++) rules.recordEvent(TableNames.Click, platform, type, 9102, "amazon-unit");
        assertFalse(rules.canShow(platform, 9102, type, "amazon-unit", new HashMap<>()));
        // a platform without a rule has no limit
        assertTrue(rules.canShow(platform + "-free", 9102, type, "amazon-unit", new HashMap<>()));
    }

    @Test
    public void theWaterfallFallsBackToTheNextSourceWithAnAd() {
        AdLoader2 failed = source(9103);
        AdLoader2 next = source(9103);
        next.setTimeoutMinutes(30);
        next.enqueueAd(loadedAd());
        CacheQueue waterfall = new CacheQueue(new TaskInfo(9103), false, false, 5, new BasicTask(new TaskInfo(9103)),
                Arrays.asList(failed, next), 1, false);

        assertEquals(1, waterfall.countAvailable());
        AdBase2 shown = waterfall.takeResult();
        assertSame(next, sourceOf(waterfall, shown, Arrays.asList(failed, next)));
    }

    @Test
    public void aChainedLoadWithNoUsableSourceOnItsNextRunEnds() {
        AdLoader2 only = source(9108);
        only.setEnabled(true);
        ChainedTask chain = new ChainedTask(new TaskInfo(9108), false, 5, new BasicTask(new TaskInfo(9108)),
                Collections.singletonList(only), 1);
        Context before = MediationManager.appContext;
        // the engine's context, which a source asks whether the network is up
        MediationManager.appContext = RuntimeEnvironment.getApplication();
        try {
            chain.startLoading(RuntimeEnvironment.getApplication(), true, AdFormat.RT, null);
            chain.cancel();
            // the next background run finds the source switched off for background loads
            only.setEnabled(false);
            chain.startLoading(RuntimeEnvironment.getApplication(), true, AdFormat.RT, null);
            assertFalse(chain.isRunning());
        } finally {
            MediationManager.appContext = before;
        }
    }

    @Test
    public void aLoadEventsDurationIsTheTimeTheLoadTook() {
        EventRecord event = EventReporter.createEvent("load", 1, 9104, "amazon-unit", "am", 1);
        ShadowSystemClock.advanceBy(250, TimeUnit.MILLISECONDS);
        EventReporter.completeEvent(event, null, 0, "");
        assertEquals(250, event.duration);
    }

    @Test
    public void aShowsCustomTimeoutThatPassedBeforeItsGroupsAreScheduledStillFires() throws InterruptedException {
        SessionTimer late = new SessionTimer(9105);
        late.setDelayMillis(10);
        Thread.sleep(20);
        late.schedule(1);
        assertTrue(SessionTimer.getHandler(late).hasCallbacks(SessionTimer.getTimeoutTask(late)));
        // without a custom timeout nothing is waited for
        SessionTimer none = new SessionTimer(9105);
        none.setDelayMillis(0);
        none.schedule(1);
        assertFalse(SessionTimer.getHandler(none).hasCallbacks(SessionTimer.getTimeoutTask(none)));
    }

    /** Puts a recorder in the viewability SDK's reporter's place while the job runs, and the app's reporter back after. */
    private static void withViewabilityEvents(List<Map<String, Object>> reported, Runnable job) throws Exception {
        Field reporter = AnalyticsManager.class.getDeclaredField("reporter");
        reporter.setAccessible(true);
        Object appReporter = reporter.get(AnalyticsManager.getInstance());
        Application app = AnalyticsManager.application;
        String device = AnalyticsManager.deviceId;
        AnalyticsManager.getInstance().init(RuntimeEnvironment.getApplication(), null, new EventReporter2() {
            @Override public void trackEvent(String name, String category, Map<String, Object> params) { reported.add(params); }
        });
        try {
            job.run();
        } finally {
            reporter.set(AnalyticsManager.getInstance(), appReporter);
            AnalyticsManager.application = app;
            AnalyticsManager.deviceId = device;
        }
    }

    /** An ad shown in a screen whose show is measured. */
    private static ViewExposureTracker shownAd(int placement) {
        ViewExposureTracker exposure = new ViewExposureTracker(placement,
                EventReporter.createEvent("show", 1, placement, "amazon-unit", "am", 1));
        exposure.bindView(Robolectric.buildActivity(Activity.class).setup().get().getWindow().getDecorView());
        exposure.finish();
        return exposure;
    }

    @Test
    public void aShowsViewabilityIsReportedWhenItsAdIsReleased() throws Exception {
        List<Map<String, Object>> reported = new ArrayList<>();
        withViewabilityEvents(reported, () -> shownAd(9106).release());
        assertEquals(1, reported.size());
    }

    @Test
    public void aShowReportedAsExpiredIsNotReportedAgainWhenReleased() throws Exception {
        List<Map<String, Object>> reported = new ArrayList<>();
        int[] atExpiry = {0};
        withViewabilityEvents(reported, () -> {
            ViewExposureTracker exposure = shownAd(9107);
            // not released within 5 minutes: reported as expired
            ShadowLooper.idleMainLooper(5, TimeUnit.MINUTES);
            atExpiry[0] = reported.size();
            exposure.release();
        });
        assertTrue(atExpiry[0] > 0);
        assertEquals(atExpiry[0], reported.size());
    }

    // A native ad's image (ImageLoader3): when every request for it is cancelled while it loads, the decoded bitmap is
    // released instead of staying in the cache with no request to free it.
    @Test
    public void anImageWhoseRequestsWereCancelledWhileItLoadedIsReleased() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<Bitmap> decoded = new CopyOnWriteArrayList<>();
        ImageLoader3 loader = new ImageLoader3(app) {
            @Override public Bitmap decodeBitmap(String url, int maxWidth, int maxHeight) {
                decoded.add(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
                return decoded.get(0);
            }
        };
        AdBase network = new AdBase() {
            @Override public int getAdFormat() { return 0; }
            @Override public void loadAd() { }
        };
        ImageRequest request = new ImageRequest(new NativeAd2(new TaskInfo(9108), network, 0L, 0), new ImageView(app), "icon", DisplayOptions.Ic);
        loader.requestBitmap("icon.png", request, DisplayOptions.Ic);
        loader.removeListener(request);
        for (int i = 0; i < 500 && !ImageLoader3.access$getPendingUrls$p(loader).isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(decoded.get(0).isRecycled());
    }

    @Test
    public void aShowRecordsAFullBatteryOnPowerAsChargingAndAnUnknownOneAsNot() {
        Application app = RuntimeEnvironment.getApplication();
        // the battery broadcast's action and status extra are hidden names ("")
        app.sendStickyBroadcast(new Intent("").putExtra("", BatteryManager.BATTERY_STATUS_FULL));
        assertTrue(DeviceState.isCharging(app));
        app.sendStickyBroadcast(new Intent("").putExtra("", BatteryManager.BATTERY_STATUS_UNKNOWN));
        assertFalse(DeviceState.isCharging(app));
    }

    private static AdLoader2 sourceOf(CacheQueue queue, AdBase2 ad, List<AdLoader2> sources) {
        for (AdLoader2 s : sources) {
            if (s.getAds().contains(ad)) return s;
        }
        return null;
    }
}
