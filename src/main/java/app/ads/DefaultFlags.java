/*
 * Loader subclass that passes null to the base loader and adds nothing.
 */
package app.ads;

public final class DefaultFlags extends BaseAdLoader {
    protected DefaultFlags() {
        super(null);
    }
}
