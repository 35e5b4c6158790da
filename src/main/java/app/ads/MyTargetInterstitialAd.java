/*
 * Adapts a non-null myTarget interstitial to ConditionalAdAdapter: isReady shows the ad and always
 * returns true, and loadAd destroys it.
 */
package app.ads;

import com.my.target.ads.InterstitialAd;
import kotlin.jvm.internal.Intrinsics;

public final class MyTargetInterstitialAd extends ConditionalAdAdapter {
    private final InterstitialAd ad;

    @Override
    public final int getAdFormat() { return AdConfig2.INSTANCE.getMyTargetInterstitial(); }
    @Override
    public boolean isReady() {
        this.ad.show();
        return true;
    }
    @Override
    public void loadAd() { this.ad.destroy();
    }
    public MyTargetInterstitialAd(InterstitialAd ad2) {
        // A null ad is rejected here, so the other methods call it without checks.
        Intrinsics.checkNotNull(ad2, StringDecryptor.decryptString("VSRUQQ=="));
        this.ad = ad2;
    }

}
