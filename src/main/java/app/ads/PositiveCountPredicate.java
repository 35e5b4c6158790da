/*
 * A one-argument function that is true when a loader's available count is positive. takeResult
 * uses its shared INSTANCE as a sequence filter.
 */
package app.ads;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PositiveCountPredicate extends Lambda implements Function1 {
    public static final PositiveCountPredicate INSTANCE = new PositiveCountPredicate();

    PositiveCountPredicate() {
        super(1);
    }

    public final boolean hasResults(AdLoader2 item) {
        return item.getAvailableCount() > 0;
    }

    @Override
    public Object invoke(Object item) {
        return hasResults((AdLoader2) item);
    }
}
