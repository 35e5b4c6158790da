/*
 * Adapts a MoPub interstitial, which may be null, to ConditionalAdAdapter. The constructor
 * attaches a listener that forwards shown, clicked and dismissed events to the base class notify
 * methods. isReady asks the interstitial to show itself and returns the result, and loadAd
 * destroys it on the main thread.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public final class MoPubInterstitialAd extends ConditionalAdAdapter {
    private final MoPubInterstitial interstitial;

    @Override
    public final int getAdFormat() { return AdConfig2.INSTANCE.getMoPubInterstitial(); }

    @Override
    public boolean isReady() {
        // Returns false when there is no interstitial; otherwise the result of show() decides, so
        // calling this method triggers display.
        return this.interstitial != null && this.interstitial.show();
    }

    @Override
    public void loadAd() {
        // destroy is posted to the main looper, so it runs later on the UI thread whatever the
        // caller's thread; any exception it throws is printed and swallowed.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                try {
                    MoPubInterstitial interstitial = MoPubInterstitialAd.this.interstitial;
                    if (interstitial != null) {
                        interstitial.destroy();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public MoPubInterstitialAd(MoPubInterstitial mopubInterstitial) {
        this.interstitial = mopubInterstitial;
        MoPubInterstitial moPubInterstitial = this.interstitial;
        // With a null interstitial no listener is attached, and isReady always returns false.
        if (moPubInterstitial != null) {
            moPubInterstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
                @Override
                public void onInterstitialShown(MoPubInterstitial interstitial) {
                    MoPubInterstitialAd.this.notifyClicked();
                }
                @Override
                public void onInterstitialClicked(MoPubInterstitial interstitial) {
                    MoPubInterstitialAd.this.notifyOpened();
                }
                @Override
                public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                    MoPubInterstitialAd.this.notifyClosed();
                }
                // Load success and failure are not forwarded; only the three events above reach
                // the base class.
                @Override
                public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode error) {
                }
                @Override
                public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                }
            });
        }
    }
}
