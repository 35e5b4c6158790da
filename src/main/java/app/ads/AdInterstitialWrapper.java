package app.ads;

import com.google.android.gms.ads.InterstitialAd;

/** A loaded AdMob interstitial (InterstitialAdAdapter): isReady shows it; InterstitialEventListener reports its events. */
public final class AdInterstitialWrapper extends ConditionalAdAdapter {
    private final InterstitialAd interstitialAd;

    public AdInterstitialWrapper(InterstitialAd interstitialAd) {
        Preconditions.checkNotNullParameter(interstitialAd, StringDecryptor.decryptString(""));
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
