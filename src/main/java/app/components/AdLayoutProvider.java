/*
 * Supplies, as a zero-argument function singleton, a fresh NativeAdView built from layout du.
 * EnergyRewardActivity passes INSTANCE to AdHelper when it loads its native template ad.
 */
package app.components;

import app.ads.NativeAdView;

import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class AdLayoutProvider extends Lambda<NativeAdView> implements Function0<NativeAdView> {
    public static final AdLayoutProvider INSTANCE = new AdLayoutProvider();

    AdLayoutProvider() {
        super(0);
    }

    @Override
    public final NativeAdView invoke() {
        return new NativeAdView(R.layout.du, 4.1f);
    }
}
