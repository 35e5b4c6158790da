package app.ads;

/** Another name of the named key-value store: see KeyValueStore4. */
public final class AppStorage extends KeyValueStore4 {

    public static final AppStorage INSTANCE = new AppStorage(DEFAULT_NAME);
    public static final AppStorage instance = INSTANCE;
    public static final AppStorage.Companion Companion = new AppStorage.Companion();
    public static final AppStorage.Companion companion = Companion;

    private AppStorage(String name) {
        super(name);
    }

    public static AppStorage getInstance() {
        return INSTANCE;
    }

    public static AppStorage getKeva() {
        return INSTANCE;
    }

    public static AppStorage getKeva(String name) {
        return new AppStorage(name);
    }

    public static final class Companion {
        private Companion() {
        }

        public AppStorage getInstance() {
            return INSTANCE;
        }

        public AppStorage getSafe(String name) {
            return new AppStorage(name);
        }
    }
}
