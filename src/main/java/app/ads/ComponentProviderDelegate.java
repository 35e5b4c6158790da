package app.ads;

/**
 * Adapts a captured object into a ComponentFactory.
 */
final class ComponentProviderDelegate
implements ComponentFactory {
    private final Object instance;

    public static ComponentFactory of(Object instance) {
        return new ComponentProviderDelegate(instance);
    }

    private ComponentProviderDelegate(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        // The stored instance and the container are handed to a Component accessor on each call.
        return Component.access$4100(this.instance, componentContainer);
    }
}
