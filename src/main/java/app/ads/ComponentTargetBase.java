package app.ads;

/**
 * Base of app.components.ComponentTarget, which gives it a concrete type and uses none of its members.
 */
public abstract class ComponentTargetBase {
}
