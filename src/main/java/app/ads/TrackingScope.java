package app.ads;

/** The scope a traced name belongs to (AdManager2.trace): an "activity..." trace starts the click sync (ActivityCheckCallback). */
public enum TrackingScope {
    activity;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /** The scope's name when the traced name lies in that scope, else the name itself. */
        public String buildKey(String traceName, TrackingScope scope) {
            return traceName.startsWith(scope.name()) ? scope.name() : traceName;
        }
    }
}
