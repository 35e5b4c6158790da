package app.ads;

public interface KeyValueStore2 {
    /** The named stores, reached as `KeyValueStore2.INSTANCE.getStore(name)`: see KeyValueStore. */
    KeyValueStore4 INSTANCE = KeyValueStore4.INSTANCE;

    String getString(String str);
    void putString(String str, String str2);
    void remove(String str);
}
