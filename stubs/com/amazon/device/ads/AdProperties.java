// Stand-in for Amazon Mobile Ads' AdProperties (handed to onAdLoaded).
package com.amazon.device.ads;

public final class AdProperties {
    AdProperties() {
    }
}
