package app.ads;

/**
 * Hands a ComponentFactory the values of the components it depends on.
 */
public interface ComponentContainer {
    <T> T get(Class<T> type);
}
