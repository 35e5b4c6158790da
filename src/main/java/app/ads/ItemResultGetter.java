/*
 * A one-argument function mapping a loader to its peekAd result. takeResult uses its shared
 * INSTANCE to map the filtered sequence.
 */
package app.ads;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ItemResultGetter extends Lambda implements Function1 {
    public static final ItemResultGetter INSTANCE = new ItemResultGetter();

    ItemResultGetter() {
        super(1);
    }

    public final AdBase2 getResult(AdLoader2 item) {
        return item.peekAd();
    }

    @Override
    public Object invoke(Object item) {
        return getResult((AdLoader2) item);
    }
}
