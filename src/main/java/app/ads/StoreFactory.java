/*
 * Zero-argument function whose invoke builds a new UpdateScheduler; ConfigSync hands INSTANCE to a
 * lazy, which invokes it once.
 */
package app.ads;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StoreFactory extends Lambda implements Function0 {
    public static final StoreFactory INSTANCE = new StoreFactory();

    @Override
    public Object invoke() {
        return create();
    }

    public final UpdateScheduler create() {
        return new UpdateScheduler();
    }

    StoreFactory() {
        super(0);
    }
}
