package app.ads;

/** Another name of the key-value store: `KeyValueStore3.FACTORY.getStore()` is the default store (see KeyValueStore). */
public final class KeyValueStore3 {

    public static final KeyValueStore4 FACTORY = KeyValueStore4.INSTANCE;

    private KeyValueStore3() {
    }
}
