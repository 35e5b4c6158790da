/*
 * Zero-argument function object passed to LazyKt.lazy that builds a new StepTargetNotifier on each
 * invoke. super(0) declares that arity.
 */
package app.ads;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StepTargetNotifierFactory extends Lambda<StepTargetNotifier> implements Function0<StepTargetNotifier> {
    public static final StepTargetNotifierFactory INSTANCE = new StepTargetNotifierFactory();

    @Override
    public final StepTargetNotifier invoke() {
        return new StepTargetNotifier();
    }

    StepTargetNotifierFactory() {
        super(0);
    }
}
