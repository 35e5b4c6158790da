package app.ads;

import java.util.HashMap;

final class ListenerMapFactory extends FunctionBase implements ValueSupplier<HashMap<Object, RequestTask>> {

    public static final ListenerMapFactory INSTANCE = new ListenerMapFactory();

    ListenerMapFactory() {
        super(0);
    }

    @Override
    public final HashMap<Object, RequestTask> invoke() {
        return new HashMap();
    }
}
