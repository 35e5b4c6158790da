/*
 * Geometric sequence in which term n is base times ratio to the power n.
 */
package app.ads;

public class GeometricSequence implements Sequence {
    private final long base;
    private final int ratio;
    
    public GeometricSequence(long base, int ratio) {
        this.base = base;
        this.ratio = ratio;
    }
    
    @Override
    public long valueAt(int n) {
        double d = this.base;
        double pow = Math.pow(this.ratio, n);
        Double.isNaN(d);
        // Computed in double precision and truncated toward zero, so base 100, ratio 2 and n 3
        // give 100 * 8 = 800.
        return (long) (d * pow);
    }
}
