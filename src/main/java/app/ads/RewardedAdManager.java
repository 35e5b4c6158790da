/*
 * Drives a single rewarded ad through its lifecycle. initialize creates the MaxRewardedAd once and
 * loads it, tryShow shows it only when ready, and the listener callbacks log each event to
 * analytics and the ad data store. All state is static, so every caller shares one ad, one request
 * id and one listener. Each load draws a new request id, which the click, display and load events
 * report. Hiding the ad or a display failure starts the next load at once.
 */
package app.ads;

import android.app.Activity;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RewardedAdManager implements MaxRewardedAdListener {

    private static MaxRewardedAd rewardedAd;

    private static String requestId = "";

    private static final Handler handler = new Handler();

    /**
     * Counts load failures in a row; onAdLoaded resets it to 0.
     */
    private static double retryCount = 0;

    /**
     * Set before a show and cleared after the ad is hidden or fails to display, so a listener
     * receives at most one hidden or display-failed callback.
     */
    private static RewardedAdListener listener;

    private final static Function0<Unit> initAction = (RewardedAdInitAction.INSTANCE);

    private RewardedAdManager() {
    }

    private final void log(String msg) {
        Logger8.debug("MaxRewardAdMgr", msg);
    }

    public final void setListener(RewardedAdListener listener) {
        this.listener = listener;
    }

    public final void initialize(Activity activity) {
        // The ad object is made once; later calls only start another load.
        if (rewardedAd == null) {
            log("create");
            rewardedAd = MaxRewardedAd.getInstance("YOUR_AD_UNIT_ID", activity);
            if (rewardedAd != null) {
                rewardedAd.setListener(this);
            }
        }

        this.loadAd();
    }

    private final void loadAd() {
        log("loadAd");
        String string = UUID.randomUUID().toString();
        requestId = string;
        AdDataStore adDataStore = AppHolder.INSTANCE.getComponent().getAdDataStore();
        adDataStore.setInfo(20, 1000087, requestId, "YOUR_AD_UNIT_ID");
        Analytics2.INSTANCE.logEvent("gbg_ad_request", "YOUR_AD_UNIT_ID");
        if (rewardedAd != null) {
            rewardedAd.loadAd();
        }
    }

    public final boolean tryShow() {
        this.log("tryShow");
        Analytics2.INSTANCE.logTryShow(1000087, this.createTrackingId("showRewardVideo"));
        Analytics2.INSTANCE.logEvent("gbg_ad_should_show", "YOUR_AD_UNIT_ID");
        // When the ad is not ready, nothing is shown and no load is started here; the caller only
        // gets false.
        if (rewardedAd != null && rewardedAd.isReady()) {
            if (rewardedAd != null) {
                rewardedAd.showAd();
            }
            this.log("show");
            return true;
        } else {
            this.log("show fail for not ready yet");
            return false;
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, int errorCode) {
        // Retry loading after 2^n seconds
        ++retryCount;
        // Worked delays: the first failure gives 2 seconds (2000 ms), the second 4000 ms and the
        // third 8000 ms, doubling until a load succeeds.
        long delayMills = TimeUnit.SECONDS.toMillis((long)Math.pow((double)2.0F, (double)retryCount));
        Function0<Unit> action = initAction;
        // The posted action is RewardedAdInitAction, which calls loadAd and so draws a fresh
        // request id.
        handler.postDelayed(action != null ? new ActionRunnable(action) : null, delayMills);
        this.log("onAdLoadFailed, delayMills=" + delayMills);
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        this.log("onAdClicked");
        Analytics2.INSTANCE.logAdClicked(1000087, this.createTrackingId("showRewardVideo"));
        AdDataStore adDataStore = AppHolder.INSTANCE.getComponent().getAdDataStore();
        String currentRequestId = requestId;
        String adUnitId;
        // A missing ad or unit id is logged as an empty unit id rather than skipped.
        if (ad == null || (adUnitId = ad.getAdUnitId()) == null) {
            adUnitId = "";
        }
        adDataStore.logEvent(20, 1000087, currentRequestId, adUnitId);
        Analytics2.INSTANCE.logEvent("gbg_ad_click", "YOUR_AD_UNIT_ID");
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // The listener is told before any logging, and it is kept for the hide or failure that
        // follows.
        RewardedAdListener rewardedAdListener = listener;
        if (rewardedAdListener != null) {
            rewardedAdListener.onDisplayed();
        }
        this.log("onAdDisplayed");
        Analytics2.INSTANCE.logAdDisplayed(1000087, this.createTrackingId("showRewardVideo"));
        AdDataStore adDataStore = AppHolder.INSTANCE.getComponent().getAdDataStore();
        String currentRequestId = requestId;
        String adUnitId;
        if (ad == null || (adUnitId = ad.getAdUnitId()) == null) {
            adUnitId = "";
        }
        adDataStore.recordEvent(20, 1000087, currentRequestId, adUnitId);
        Analytics2.INSTANCE.logEvent("gbg_ad_show", "YOUR_AD_UNIT_ID");
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        this.log("onRewardedVideoCompleted");
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        // The listener is not cleared here, unlike in onAdHidden and onAdDisplayFailed.
        RewardedAdListener rewardedAdListener = listener;
        if (rewardedAdListener != null) {
            rewardedAdListener.onRewarded();
        }
        this.log("onUserRewarded");

    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
        this.log("onRewardedVideoStarted");
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        // A success resets the backoff, so the next failure waits 2 seconds again.
        retryCount = (double)0.0F;
        this.log("onAdLoaded");
        AdDataStore adDataStore = AppHolder.INSTANCE.getComponent().getAdDataStore();
        String currentRequestId = requestId;
        String adUnitId;
        if (ad == null || (adUnitId = ad.getAdUnitId()) == null) {
            adUnitId = "";
        }
        adDataStore.logAction(20, 1000087, currentRequestId, adUnitId);
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        // The next ad starts loading before the listener is told. The listener is dropped
        // afterwards, so a caller must set it again before the next show.
        this.loadAd();
        RewardedAdListener rewardedAdListener = listener;
        if (rewardedAdListener != null) {
            rewardedAdListener.onHidden();
        }

        listener = (RewardedAdListener)null;
        this.log("onAdHidden");
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, int error) {
        // Same order as onAdHidden: reload, notify, then drop the listener.
        this.loadAd();
        RewardedAdListener rewardedAdListener = listener;
        if (rewardedAdListener != null) {
            rewardedAdListener.onDisplayFailed();
        }

        listener = (RewardedAdListener)null;
        this.log("onAdDisplayFailed");
        Analytics2.INSTANCE.logEvent("gbg_ad_fail", "YOUR_AD_UNIT_ID");
    }

    /**
     * Hashes the app key, the tag and the current time in milliseconds with AppVersion.md5. Calls
     * made in different milliseconds give different ids.
     */
    public final String createTrackingId(String tag) {
        String appKey = AppHolder.INSTANCE.getAppKey();
        long now = System.currentTimeMillis();
        return AppVersion.INSTANCE.md5(appKey + tag + now);
    }

    static {
        RewardedAdManager manager = new RewardedAdManager();
        instance = manager;
    }

    public static final RewardedAdManager instance;

    /**
     * Static entry point that RewardedAdInitAction uses to reach the private loadAd.
     */
    public static final void preloadAd(RewardedAdManager manager) {
        manager.loadAd();
    }

    public interface RewardedAdListener {
        void onDisplayed();

        void onHidden();

        void onDisplayFailed();

        void onRewarded();
    }

    /**
     * Declared after the static block, so it copies instance once that is set; both name the same
     * object.
     */
    public static final RewardedAdManager INSTANCE = instance;
}
