package app.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * The app's interstitial ad (AppLovin MAX), set up once the ad SDK is initialised at launch
 * (LaunchActivity) and shown through AdHelper.showInterstitial and on the home screen. One ad is shared
 * process-wide; after it is hidden or fails to show the next one is loaded, and a failed load is retried
 * after 2^n seconds, as the rewarded ad (RewardedAdManager) does. The page timer reaches the same manager
 * through AdManager.FACTORY.getInstance(): it clears the cache when an activity starts and marks it for
 * refresh when one stops.
 */
public final class AdManager implements MaxAdListener {
    private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";

    public static final AdManager INSTANCE = new AdManager();
    public static final Factory FACTORY = new Factory();

    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Loaded ads by placement. */
    private final HashMap<String, Object> cache = new HashMap<>();
    /** True after refresh(): the next load fetches anew instead of using the cache. */
    private boolean refreshPending;

    private MaxInterstitialAd interstitialAd;
    /** Consecutive load failures; sets the retry delay and goes back to 0 on a load. */
    private int retryCount;
    /** The caller of the ad on screen; told of clicks, display and close, then dropped. */
    private AdListener listener;

    private AdManager() {
    }

    private void log(String msg) {
        Logger8.debug("MaxInterAdMgr", msg);
    }

    public synchronized void clearCache() {
        cache.clear();
    }

    public synchronized void refresh() {
        refreshPending = true;
    }

    /** Creates the ad once (with the activity the SDK was initialised from) and starts a load. */
    public final void initialize(Activity activity) {
        if (interstitialAd == null) {
            log("create");
            interstitialAd = new MaxInterstitialAd(AD_UNIT_ID, activity);
            interstitialAd.setListener(this);
        }
        loadAd();
    }

    private void loadAd() {
        log("loadAd");
        refreshPending = false;
        if (interstitialAd != null) {
            interstitialAd.loadAd();
        }
    }

    /** True when an interstitial has loaded and can be shown now. */
    public final boolean isAvailable() {
        return interstitialAd != null && interstitialAd.isReady();
    }

    /**
     * Shows the loaded interstitial and reports to the listener; false (and nothing shown) when none is ready.
     */
    public final boolean show(AdListener listener) {
        log("show");
        if (!isAvailable()) {
            log("show fail for not ready yet");
            return false;
        }
        this.listener = listener;
        interstitialAd.showAd();
        return true;
    }

    public static boolean isAdReady() {
        return INSTANCE.isAvailable();
    }

    /** The home screen's interstitial: shown when one is ready, without a caller to report to. */
    public static void showHomeAd(Activity activity) {
        if (isAdReady()) {
            INSTANCE.show(null);
        }
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        retryCount = 0;
        log("onAdLoaded");
    }

    @Override
    public void onAdLoadFailed(String adUnitId, int errorCode) {
        retryCount++;
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0, retryCount));
        handler.postDelayed(this::loadAd, delayMillis);
        log("onAdLoadFailed, delayMills=" + delayMillis);
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        log("onAdDisplayed");
        if (listener != null) {
            listener.onAdDisplayed(ad);
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        log("onAdClicked");
        if (listener != null) {
            listener.onAdClicked(ad);
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        log("onAdHidden");
        loadAd();
        AdListener current = listener;
        listener = null;
        if (current != null) {
            current.onAdHidden(ad);
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, int errorCode) {
        log("onAdDisplayFailed");
        loadAd();
        AdListener current = listener;
        listener = null;
        if (current != null) {
            current.onAdDisplayFailed(ad, errorCode);
        }
    }

    /** What the caller of show() is told. */
    public interface AdListener {
        void onAdClicked(MaxAd ad);

        void onAdDisplayed(MaxAd ad);

        void onAdHidden(MaxAd ad);

        void onAdDisplayFailed(MaxAd ad, int errorCode);
    }

    public static final class Factory {
        private Factory() {
        }

        public AdManager getInstance() {
            return INSTANCE;
        }
    }
}
