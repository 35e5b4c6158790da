package app.components;

import core.shared.support.util.FunctionBase;
import core.shared.support.util.NativeAdLayout;
import core.shared.support.util.NoArgFunction;

import pro.health.steptracker.pedometer.free.R;

/**
 * Supplies the native layout for the template ad; a new descriptor is built on every call.
 */
final class AdLayoutProvider extends FunctionBase implements NoArgFunction<NativeAdLayout> {
    public static final AdLayoutProvider INSTANCE = new AdLayoutProvider();

    AdLayoutProvider() {
        super(0);
    }

    @Override
    public final NativeAdLayout invoke() {
        return new NativeAdLayout(R.layout.du, 4.1f);
    }
}
