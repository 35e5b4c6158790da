/*
 * Wraps a given Amazon InterstitialAd so the mediation layer can show it and learn when it closes.
 * The constructor installs the listener, isReady registers this wrapper with the callback and
 * displays the ad, and dismissal is forwarded through notifyClosed.
 */
package app.ads;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.InterstitialAd;
import kotlin.jvm.internal.Intrinsics;

public final class AmazonInterstitialAd extends ConditionalAdAdapter {
    private final InterstitialAd interstitialAd;
    private final AmazonInterstitialAdapter callback;

    public AmazonInterstitialAd(InterstitialAd interstitialAd, AmazonInterstitialAdapter callback) {
        Intrinsics.checkNotNullParameter(interstitialAd, StringDecryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(callback, StringDecryptor.decryptString(""));
        this.interstitialAd = interstitialAd;
        this.callback = callback;
        // Of the SDK events, only dismissal is acted on; load, failure, expand and collapse do
        // nothing here.
        this.interstitialAd.setListener(new AdListener() {
            public void onAdLoaded(Ad ad, AdProperties adProperties) {
            }

            public void onAdFailedToLoad(Ad ad, AdError adError) {
            }

            public void onAdExpanded(Ad ad) {
            }

            public void onAdCollapsed(Ad ad) {
            }

            public void onAdDismissed(Ad ad) {
                AmazonInterstitialAd.this.notifyClosed();
            }
        });
    }

    @Override
    public int getAdFormat() {
        return CodeTable.INSTANCE.getCode40();
    }

    /**
     * Registers this wrapper with the callback before calling showAd, so the callback already
     * refers to it while the ad is on screen. The SDK's showAd result is returned as is.
     */
    @Override
    public boolean isReady() {
        this.callback.setInterstitial(this);
        return this.interstitialAd.showAd();
    }

    @Override
    public void loadAd() {
    }
}
