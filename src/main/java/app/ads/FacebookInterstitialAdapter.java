package app.ads;

import com.facebook.ads.InterstitialAd;
import kotlin.jvm.internal.Intrinsics;

/** A loaded Audience Network interstitial (FacebookInterstitialLoader): isReady shows it; InterstitialEventForwarder reports its events. */
public final class FacebookInterstitialAdapter extends ConditionalAdAdapter {
    private final InterstitialAd interstitialAd;

    public FacebookInterstitialAdapter(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, StringDecryptor.decryptString(""));
        this.interstitialAd = interstitialAd;
    }

    @Override
    public int getAdFormat() {
        return CodeTable.INSTANCE.getCode2();
    }

    @Override
    public boolean isReady() {
        if (!interstitialAd.isAdLoaded()) {
            return false;
        }
        return interstitialAd.show();
    }

    @Override
    public void loadAd() {
        interstitialAd.destroy();
    }
}
