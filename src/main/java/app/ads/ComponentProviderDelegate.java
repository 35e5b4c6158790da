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
        // A value component: its value is the stored instance, whatever the container holds.
        return this.instance;
    }
}
