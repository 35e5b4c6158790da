/*
 * Loads an Audience Network interstitial and hands it on as a FacebookInterstitialAdapter. loadAd
 * keeps the new InterstitialAd in a field and listens for load results. On success, wrapLoadedAd
 * moves the ad into an adapter, rewires its listener to an InterstitialEventForwarder and clears
 * the field. After that, display, click and dismiss events reach the adapter and destroy() no
 * longer touches the ad. Failures destroy the held ad and report through the dispatch methods, and
 * the static accessors let the anonymous listener read and change the private field.
 */
package app.ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FacebookInterstitialLoader extends AdAdapter {
    
    @Override
    public AdSource getAdFormat() {
        return (AdSource) InterstitialFormat.fb;
    }

    @Override
    public int getSourceId() {
        return 2;
    }

    @Override
    public boolean isNativeFormat() {
        return true;
    }

    @Override
    public long getTimeout() {
        // Reads the static timeout, which the static initialiser sets to 10000 ms.
        return FacebookInterstitialLoader.timeoutMs;
    }

    
    @Override
    public void loadAd(final Context context, final int adCount) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        final InterstitialAd newAd = new InterstitialAd(context, this.getAdUnitId());
        // The field is overwritten here, so the listener below compares callbacks against the
        // newest ad only.
        this.interstitialAd = newAd;
        newAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                InterstitialAd loadedAd = FacebookInterstitialLoader.getInterstitialAd(FacebookInterstitialLoader.this);
                // Only an error from the ad currently held destroys it and clears the field; an
                // error for an ad already replaced leaves the current one alone.
                if (ad == loadedAd) {
                    if (FacebookInterstitialLoader.getInterstitialAd(FacebookInterstitialLoader.this) != null) {
                        InterstitialAd currentAd = FacebookInterstitialLoader.getInterstitialAd(FacebookInterstitialLoader.this);
                        if (currentAd != null) {
                            currentAd.destroy();
                        }

                        FacebookInterstitialLoader.setInterstitialAd(FacebookInterstitialLoader.this, (InterstitialAd) null);
                    }
                }

                // With an error object, its code and message go to dispatchErrorWithMessage and
                // the code also goes to dispatchEvent. Without one, only an empty info message is
                // dispatched.
                if (adError != null) {
                    FacebookInterstitialLoader loader = FacebookInterstitialLoader.this;
                    int errorCode = adError.getErrorCode();
                    String errorMessage = adError.getErrorMessage();
                    Intrinsics.checkNotNullExpressionValue((Object) errorMessage, StringDecryptor.decryptString(""));
                    FacebookInterstitialLoader.reportError(loader, errorCode, (String) errorMessage);
                    FacebookInterstitialLoader.reportFailure(FacebookInterstitialLoader.this, StringDecryptor.decryptString(""), adError.getErrorCode());
                } else {
                    FacebookInterstitialLoader.notifyFailed(FacebookInterstitialLoader.this, "");
                }

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Intrinsics.checkNotNullParameter(ad, StringDecryptor.decryptString(""));
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // wrapLoadedAd returns null when the field is empty or the ad says it is not
                // loaded, and that case is reported as a failure instead of a load.
                FacebookInterstitialAdapter wrappedAd = FacebookInterstitialLoader.getLoadedAd(FacebookInterstitialLoader.this);
                if (wrappedAd != null) {
                    FacebookInterstitialLoader.notifyLoaded(FacebookInterstitialLoader.this, (AdBase) wrappedAd);
                } else {
                    FacebookInterstitialLoader.notifyFailed(FacebookInterstitialLoader.this, StringDecryptor.decryptString(""));
                }

            }

            @Override
            public void onAdClicked(Ad ad) {
                Intrinsics.checkNotNullParameter(ad, StringDecryptor.decryptString(""));
            }
        });
        newAd.loadAd();
    }

    @Override
    public void destroy() {
        InterstitialAd ad = this.interstitialAd;
        if (ad != null) {
            // The listener is detached before destroying so no further callbacks reach this
            // loader. After a successful load the field is null and neither step runs.
            ad.setAdListener((InterstitialAdListener) null);
        }

        InterstitialAd adToDestroy = this.interstitialAd;
        if (adToDestroy != null) {
            adToDestroy.destroy();
        }

    }

    
    private final FacebookInterstitialAdapter wrapLoadedAd() {
        // Ownership moves here: afterwards the adapter holds the ad and the loader's field is
        // null, so a second call returns null.
        InterstitialAd loadedAd = this.interstitialAd;
        if (loadedAd != null && loadedAd.isAdLoaded()) {
            FacebookInterstitialAdapter interstitialAdapter = new FacebookInterstitialAdapter(loadedAd);
            // From now on, display, click and dismiss events go to the adapter through the
            // forwarder instead of the load listener.
            loadedAd.setAdListener((InterstitialAdListener) (new InterstitialEventForwarder(interstitialAdapter)));
            this.interstitialAd = null;
            return interstitialAdapter;
        } else {
            return null;
        }
    }

    @Override
    public void launchIntent(Context context, Intent intentParam) {
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(intentParam, StringDecryptor.decryptString(""));
        // Only intents aimed at AudienceNetworkActivity get the NEW_TASK and MULTIPLE_TASK flags;
        // every other intent passes to the base launcher unchanged.
        if (intentParam.getComponent() != null) {
            ComponentName component = intentParam.getComponent();
            String className = component != null ? component.getClassName() : null;
            if (Intrinsics.areEqual((Object) className,
                    (Object) AudienceNetworkActivity.class.getName())) {
                intentParam.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intentParam.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            }
        }

        super.launchIntent(context, intentParam);
    }

    public FacebookInterstitialLoader(int id, String adUnitId) {
        super(id, adUnitId);
        Intrinsics.checkNotNullParameter(adUnitId, StringDecryptor.decryptString(""));
    }

   
    /**
     * Holds no state; the public constructor ignores its DefaultConstructorMarker and calls the
     * private one.
     */
    public static final class InterstitialLoadMarker {
        private InterstitialLoadMarker() {
        }

        
        public InterstitialLoadMarker(DefaultConstructorMarker marker) {
            this();
        }
    }

   
    public static final InterstitialLoadMarker marker;
    private InterstitialAd interstitialAd;
    private static long timeoutMs;

    static {
        // timeoutMs is assigned 10000 twice, so its value after class loading is 10000 ms either
        // way.
        timeoutMs = (long) 10000;
        marker = new InterstitialLoadMarker((DefaultConstructorMarker) null);
        timeoutMs = (long) 10000;
    }

    /**
     * These accessors are used from the anonymous listener in loadAd; each reads, writes or
     * forwards to the matching instance member.
     */
    public static final InterstitialAd getInterstitialAd(FacebookInterstitialLoader loader) {
        return loader.interstitialAd;
    }

    public static final void reportError(FacebookInterstitialLoader loader, int errorCode, String errorMessage) {
        loader.dispatchErrorWithMessage(errorCode, errorMessage);
    }

    public static final void setInterstitialAd(FacebookInterstitialLoader loader, InterstitialAd ad) {
        loader.interstitialAd = ad;
    }

    public static final void notifyLoaded(FacebookInterstitialLoader loader, AdBase ad) {
        loader.dispatchAd(ad);
    }

    public static final void notifyFailed(FacebookInterstitialLoader loader, String message) {
        loader.dispatchInfo(message);
    }

    public static final void reportFailure(FacebookInterstitialLoader loader, String message, int errorCode) {
        loader.dispatchEvent(message, errorCode);
    }

    public static final FacebookInterstitialAdapter getLoadedAd(FacebookInterstitialLoader loader) {
        return loader.wrapLoadedAd();
    }

}
