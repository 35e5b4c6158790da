package app.ads;

/**
 * Makes a component's value from the container it is registered in (FirebaseAppFactory and the
 * component delegates).
 */
public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
