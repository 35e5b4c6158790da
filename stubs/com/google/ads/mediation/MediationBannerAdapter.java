// Stand-in for Google Mobile Ads' (legacy) MediationBannerAdapter.
package com.google.ads.mediation;

public interface MediationBannerAdapter<A, B> {
}
