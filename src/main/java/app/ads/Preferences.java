package app.ads;

/** The null checks under the name the cross-process preferences use: see Preconditions. */
public final class Preferences extends Preconditions {
    private Preferences() {
    }
}
