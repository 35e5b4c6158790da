package app.ads;

/**
 * What every refresh header and footer (RefreshHeaderBase) is: a listener of the layout it sits in.
 */
public interface EventListener4 {
}
