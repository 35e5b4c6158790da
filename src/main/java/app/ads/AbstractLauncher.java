package app.ads;

/**
 * Base type for the {@link ActivityRouter} implementations.
 */
public abstract class AbstractLauncher implements ActivityRouter {

}
