package app.ads;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The component runtime as SetProviderDelegate reaches it: a set component's value is the set of
 * the values of the providers that contribute to it.
 */
final class ComponentRuntime {
    private ComponentRuntime() {
    }

    static Set<Object> collectValues(Set<Provider<?>> providers) {
        Set<Object> values = new HashSet<>();
        for (Provider<?> provider : providers) {
            values.add(provider.get());
        }
        return Collections.unmodifiableSet(values);
    }
}
