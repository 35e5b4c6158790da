/*
 * A Provider over a fixed set: each get call passes that set to ComponentRuntime.collectValues and
 * returns the result.
 */
package app.ads;

import java.util.Set;

final class SetProviderDelegate
implements Provider {
    private final Set values;

    public static Provider of(Set set) {
        return new SetProviderDelegate(set);
    }

    private SetProviderDelegate(Set set) {
        this.values = set;
    }

    @Override
    public Object get() {
        return ComponentRuntime.collectValues(this.values);
    }
}
