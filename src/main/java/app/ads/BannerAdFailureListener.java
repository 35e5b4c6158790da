/*
 * Callback for a mediation banner adapter that failed to receive an ad, with failure details.
 */
package app.ads;

import com.google.ads.mediation.MediationBannerAdapter;

@Deprecated
public interface BannerAdFailureListener {
    void onFailedToReceiveAd(MediationBannerAdapter<?, ?> adapter, AdRequestCompat.BannerAdFailureInfo info);
}
