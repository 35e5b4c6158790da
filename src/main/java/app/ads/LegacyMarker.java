/*
 * Deprecated marker interface with no members.
 */
package app.ads;

@Deprecated
public interface LegacyMarker {
}
