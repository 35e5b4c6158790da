package app.ads;

/** The app's module registry: the app-link resolver, registered by AppLinkResolver.Companion.init. */
public final class AppModules {
    public static final Companion Companion = new Companion();

    private AppModules() {
    }

    public static final class Companion {
        private volatile UriProvider linkResolver;
        private final RouteRegistry activityRouter = new RouteRegistry();

        private Companion() {
        }

        public UriProvider getAppLinkHandler() {
            return linkResolver;
        }

        /** The deep-link routes (path name to activity). */
        public RouteRegistry getActivityRouter() {
            return activityRouter;
        }

        public void setLinkResolver(UriProvider resolver) {
            linkResolver = resolver;
        }
    }
}
