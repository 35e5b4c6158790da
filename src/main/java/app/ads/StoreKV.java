package app.ads;

/** Another name of the named key-value store: see KeyValueStore4. */
public final class StoreKV extends KeyValueStore4 {

    public static final StoreKV.Companion Companion = new StoreKV.Companion();

    private StoreKV(String name) {
        super(name);
    }

    public static final class Companion {
        private Companion() {
        }

        public StoreKV getStore(String name) {
            return new StoreKV(name);
        }

        public StoreKV getDefault() {
            return new StoreKV(DEFAULT_NAME);
        }
    }
}
