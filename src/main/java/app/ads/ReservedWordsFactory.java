/*
 * A zero-argument function whose invoke builds a new ReservedWords. Passed to the lazy holder, it
 * runs only on first access.
 */
package app.ads;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ReservedWordsFactory extends Lambda implements Function0 {
    public static final ReservedWordsFactory INSTANCE = new ReservedWordsFactory();

    ReservedWordsFactory() {
        super(0);
    }

    public final ReservedWords create() {
        return new ReservedWords(null);
    }

    @Override
    public Object invoke() {
        return create();
    }
}
