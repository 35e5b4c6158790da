/*
 * Holds a single boolean fixed at construction.
 */
package app.ads;

public final class FlagHolder {
    private final boolean flag;

    public FlagHolder(final boolean flag) {
        this.flag = flag;
    }
}
