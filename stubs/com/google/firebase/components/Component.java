// Stand-in for Firebase's Component (firebase-components): what a component provides (its interfaces), what it needs (its dependencies), and whether it is a plain value.
package com.google.firebase.components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Component<T> {
    private final Set<Class<? super T>> providedInterfaces;
    private final Set<Dependency> dependencies;
    private final boolean value;

    public Component(Set<Class<? super T>> providedInterfaces, Set<Dependency> dependencies, boolean value) {
        this.providedInterfaces = Collections.unmodifiableSet(new HashSet<>(providedInterfaces));
        this.dependencies = Collections.unmodifiableSet(new HashSet<>(dependencies));
        this.value = value;
    }

    public Set<Class<? super T>> getProvidedInterfaces() {
        return providedInterfaces;
    }

    public Set<Dependency> getDependencies() {
        return dependencies;
    }

    public boolean isValue() {
        return value;
    }
}
