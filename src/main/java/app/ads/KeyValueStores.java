package app.ads;

/** Another name of the named key-value store (`KeyValueStores.instance.getStore(name)`): see KeyValueStore. */
public final class KeyValueStores extends KeyValueStore {

    private KeyValueStores() {
    }
}
