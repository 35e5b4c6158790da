package app.ads;

/** Frees memory when the system reports it is low. */
public final class ResourceTrimmer {
    public static final ResourceTrimmer INSTANCE = new ResourceTrimmer();

    private ResourceTrimmer() {
    }

    public final void trim() {
        System.gc();
    }
}
