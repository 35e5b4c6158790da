/*
 * Holds two public static ints, starting at 24 and 76, which swap exchanges in place.
 */
package app.ads;

public final class SwappableInts {
    
    private SwappableInts() {
    }
    
    public static int first = 24;
    
    public static int second = 76;
    
    public static final app.ads.SwappableInts INSTANCE = new SwappableInts();
    
    public final int getFirst() {
        return first;
    }
    
    public final int getSecond() {
        return second;
    }
    
    /**
     * After one swap, first is 76 and second is 24; a second swap restores them.
     */
    public final void swap() {
        int previousFirst = first;
        first = second;
        second = previousFirst;
    }
}
