package app.components;

import app.ads.NativeAdLayout;

import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the native layout for the template ad; a new descriptor is built on every call.
 */
final class AdLayoutProvider extends Lambda<NativeAdLayout> implements Function0<NativeAdLayout> {
    public static final AdLayoutProvider INSTANCE = new AdLayoutProvider();

    AdLayoutProvider() {
        super(0);
    }

    @Override
    public final NativeAdLayout invoke() {
        return new NativeAdLayout(R.layout.du, 4.1f);
    }
}
