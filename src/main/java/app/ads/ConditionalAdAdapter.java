package app.ads;

public abstract class ConditionalAdAdapter extends AdBase {
    public abstract boolean isReady();

    public final boolean isExpired(int i, long j, long k) {
        return isReady();
    }
}
