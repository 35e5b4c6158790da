// Stand-in for AppLovin SDK's AppLovinAdService: every zone load answers with a plain local ad.
package com.applovin.sdk;

import standin.PlainAd;

public final class AppLovinAdService {
    AppLovinAdService() {
    }

    public void loadNextAdForZoneId(String zoneId, final AppLovinAdLoadListener listener) {
        final AppLovinAd ad = new PlainAppLovinAd(zoneId);
        PlainAd.post(() -> listener.adReceived(ad));
    }

    /** The plain ad the stand-in serves. */
    public static final class PlainAppLovinAd implements AppLovinAd {
        public final PlainAd plain;

        public PlainAppLovinAd(String zoneId) {
            this.plain = new PlainAd("AppLovin", zoneId);
        }
    }
}
