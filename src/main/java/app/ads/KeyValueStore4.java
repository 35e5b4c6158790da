package app.ads;


/**
 * Another name of the named key-value store (see KeyValueStore), with the access styles its own
 * callers use: getStore/store/of/create by name, INSTANCE/getDefaultStore() for the default store.
 */
public class KeyValueStore4 extends KeyValueStore {

    public static final KeyValueStore4 INSTANCE = new KeyValueStore4(DEFAULT_NAME);
    public static final KeyValueStore4 instance = INSTANCE;
    public static final KeyValueStore4.Companion Companion = new KeyValueStore4.Companion();

    protected KeyValueStore4(String name) {
        super(name);
    }

    public static KeyValueStore4 getStore(String name) {
        return new KeyValueStore4(name);
    }

    public static KeyValueStore4 store(String name) {
        return getStore(name);
    }

    public static KeyValueStore4 getDefaultStore() {
        return INSTANCE;
    }

    /** The default store (`instance.store`, `INSTANCE.getStore()`). */
    public KeyValueStore4 getStore() {
        return INSTANCE;
    }

    public KeyValueStore4 store() {
        return INSTANCE;
    }

    /** The static access style `KeyValueStore4.Companion.x()`. */
    public static final class Companion {
        private Companion() {
        }

        public KeyValueStore4 getStore(String name) {
            return KeyValueStore4.getStore(name);
        }

        public KeyValueStore4 create(String name) {
            return KeyValueStore4.getStore(name);
        }

        public KeyValueStore4 of(String name) {
            return KeyValueStore4.getStore(name);
        }

        public KeyValueStore4 getInstance() {
            return INSTANCE;
        }
    }
}
