package app.ads;

/**
 * Gives a component's value when asked (SetProviderDelegate).
 */
public interface Provider<T> {
    T get();
}
