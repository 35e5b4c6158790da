package app.ads;

public abstract class ConditionalAdAdapter extends AdBase {
    public abstract boolean isReady();

    public final boolean isExpired(int i, long j, long k) {
        return isReady();
    }

    /** The ad sent the user out of the app (its adapter saw the click-through start). */
    public final void onLaunched() {
        notifyOpened();
    }
}
