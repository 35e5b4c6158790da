// Stand-in for Firebase's Dependency (firebase-components): the interface a component needs, whether it is required, and whether it is injected directly (not through a provider).
package com.google.firebase.components;

public final class Dependency {
    private final Class<?> type;
    private final boolean required;
    private final boolean direct;

    public Dependency(Class<?> type, boolean required, boolean direct) {
        this.type = type;
        this.required = required;
        this.direct = direct;
    }

    public Class<?> getType() {
        return type;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isDirect() {
        return direct;
    }
}
