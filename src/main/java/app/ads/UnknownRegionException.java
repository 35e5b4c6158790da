package app.ads;

/** A region the SDK has no servers for. */
public final class UnknownRegionException extends RuntimeException {
    public UnknownRegionException() {
        super();
    }
}
