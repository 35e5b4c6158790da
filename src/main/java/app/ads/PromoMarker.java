/*
 * Declares an empty marker interface with no methods.
 */
package app.ads;

public interface PromoMarker {
}
