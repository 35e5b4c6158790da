package app.ads;

/** Default values of an in-house ad's display settings (AdConfig4). */
public final class AdConfig {
    private AdConfig() {
    }

    public static final class Defaults {
        /** Landing-page mode: links an installed app can handle open there, the rest in WebPageActivity. */
        public static final int landingUrlDefault = 0;

        private Defaults() {
        }
    }
}
