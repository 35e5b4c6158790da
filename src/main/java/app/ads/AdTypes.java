package app.ads;

/** View types a native ad's image area is built for: the flip type asks for FlipLoadingView's two tilted images. */
public final class AdTypes {
    public static final AdTypes INSTANCE = new AdTypes();
    private static final int FLIP_TYPE = 1;

    private AdTypes() {
    }

    public final int getFlipType() {
        return FLIP_TYPE;
    }
}
