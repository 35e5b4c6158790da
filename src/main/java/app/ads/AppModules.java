package app.ads;

/** The app's module registry: the app-link resolver, registered by AppLinkResolver.Companion.init. */
public final class AppModules {
    public static final Companion Companion = new Companion();

    private AppModules() {
    }

    public static final class Companion {
        private volatile UriProvider linkResolver;

        private Companion() {
        }

        public UriProvider getAppLinkHandler() {
            return linkResolver;
        }

        public void setLinkResolver(UriProvider resolver) {
            linkResolver = resolver;
        }
    }
}
