package app.ads;

public final class Flags {
    public static final Boolean DISABLED = false;
    public static final Boolean ENABLED = true;
}
