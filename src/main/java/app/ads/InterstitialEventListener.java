/*
 * Relays a shown interstitial's callbacks to its AdInterstitialWrapper. A close calls
 * notifyClosed, leaving the app calls notifyOpened, and opening calls notifyClicked.
 * InterstitialAdAdapter.buildAdWrapper installs it.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;

public final class InterstitialEventListener extends AdListener {
    final AdInterstitialWrapper wrapper;

    InterstitialEventListener(AdInterstitialWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        this.wrapper.notifyClosed();
    }

    @Override
    public void onAdLeftApplication() {
        this.wrapper.notifyOpened();
        super.onAdLeftApplication();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        this.wrapper.notifyClicked();
    }
}
