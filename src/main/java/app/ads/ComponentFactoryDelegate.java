package app.ads;

/**
 * Adapts a captured object into a ComponentFactory.
 */
final class ComponentFactoryDelegate
implements ComponentFactory {
    private final Object instance;

    public static ComponentFactory of(Object instance) {
        return new ComponentFactoryDelegate(instance);
    }

    private ComponentFactoryDelegate(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        // Delegates to a Component accessor with the stored instance and the given container.
        return Component.access$4800(this.instance, componentContainer);
    }
}
