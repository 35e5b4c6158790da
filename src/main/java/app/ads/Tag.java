/*
 * Marker interface with no methods, implemented by CountedTag.
 */
package app.ads;

public interface Tag {
}
