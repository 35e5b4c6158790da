package app.ads;

import com.google.android.gms.ads.InterstitialAd;
import kotlin.jvm.internal.Intrinsics;

/** A loaded AdMob interstitial (InterstitialAdAdapter): isReady shows it; InterstitialEventListener reports its events. */
public final class AdInterstitialWrapper extends ConditionalAdAdapter {
    private final InterstitialAd interstitialAd;

    public AdInterstitialWrapper(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, StringDecryptor.decryptString(""));
        this.interstitialAd = interstitialAd;
    }

    @Override
    public int getAdFormat() {
        return CodeTable.INSTANCE.getCode4();
    }

    @Override
    public boolean isReady() {
        if (!interstitialAd.isLoaded()) {
            return false;
        }
        interstitialAd.show();
        return true;
    }

    @Override
    public void loadAd() {
    }
}
