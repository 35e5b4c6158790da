package app.ads;

/** The String companion object (Kotlin's StringCompanionObject) that the String.format callers take before formatting. */
public final class StringCompanion {
    public static final StringCompanion INSTANCE = new StringCompanion();
    public static final StringCompanion Companion = INSTANCE;
    public static final StringCompanion instance = INSTANCE;

    private StringCompanion() {
    }
}
