package app.ads;

/** How a {@link FloatingWindow} looks: the width of its item column and its background colour. */
public final class WindowConfig {
    private WindowConfig() {
    }

    public static final class Options {
        private final float offsetDp;
        private final int backgroundColor;

        public Options(float offsetDp, int backgroundColor) {
            this.offsetDp = offsetDp;
            this.backgroundColor = backgroundColor;
        }

        /** The width of the item column, in dp. */
        public float getOffsetDp() {
            return offsetDp;
        }

        /** 0 leaves the container transparent. */
        public int getBackgroundColor() {
            return backgroundColor;
        }
    }
}
