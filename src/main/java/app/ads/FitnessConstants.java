/*
 * An empty final class with no members; it declares a type only.
 */
package app.ads;

public final class FitnessConstants {
}
