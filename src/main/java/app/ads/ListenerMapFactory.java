package app.ads;

import java.util.HashMap;
import kotlin.jvm.internal.Lambda;
import io.reactivex.disposables.CompositeDisposable;

final class ListenerMapFactory extends Lambda implements ValueSupplier<HashMap<Object, CompositeDisposable>> {

    public static final ListenerMapFactory INSTANCE = new ListenerMapFactory();

    ListenerMapFactory() {
        super(0);
    }

    @Override
    public final HashMap<Object, CompositeDisposable> invoke() {
        return new HashMap();
    }
}
