/*
 * An AdSession subtype that adds no members of its own.
 */
package app.ads;

public interface PlacementSession extends AdSession {
}
