package app.ads;

/**
 * A numeric sequence read by position (GeometricSequence is the one kind the code holds).
 */
public interface Sequence {
    long valueAt(int n);
}
