/*
 * Supplies the empty HashMap behind EventBus's lazy listener map. It is a no-argument function,
 * since arity 0 is passed to Lambda, and each invoke returns a new map, though the lazy delegate
 * uses only the first.
 */
package app.ads;

import kotlin.jvm.functions.Function0;

import java.util.HashMap;
import kotlin.jvm.internal.Lambda;
import io.reactivex.disposables.CompositeDisposable;

final class ListenerMapFactory extends Lambda<HashMap<Object, CompositeDisposable>> implements Function0<HashMap<Object, CompositeDisposable>> {

    public static final ListenerMapFactory INSTANCE = new ListenerMapFactory();

    ListenerMapFactory() {
        super(0);
    }

    @Override
    public final HashMap<Object, CompositeDisposable> invoke() {
        return new HashMap();
    }
}
