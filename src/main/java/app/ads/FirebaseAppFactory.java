/*
 * A shared, stateless factory: each create call fetches the container's FirebaseApp and wraps it
 * in a new FirebaseAppHolder.
 */
package app.ads;

import com.google.firebase.FirebaseApp;

public final class FirebaseAppFactory
        implements ComponentFactory {
    public static final ComponentFactory INSTANCE = new FirebaseAppFactory();

    private FirebaseAppFactory() {
    }

    @Override
    public final Object create(ComponentContainer component) {
        FirebaseApp app = component.get(FirebaseApp.class);
        return new FirebaseAppHolder(app);
    }
}
