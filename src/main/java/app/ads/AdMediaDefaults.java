package app.ads;

/** The media style an embedded ad's media view gets when its caller names none (the plain style, 0). */
public final class AdMediaDefaults {
    public static final AdMediaDefaults INSTANCE = new AdMediaDefaults();

    private AdMediaDefaults() {
    }

    public int getDefaultMediaStyle() {
        return 0;
    }
}
