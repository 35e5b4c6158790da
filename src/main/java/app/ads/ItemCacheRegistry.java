/*
 * Caches KeyValueStore4 instances by name in a static map behind a singleton, so repeated calls
 * with one name return the same store.
 */
package app.ads;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps one store per name, created on first request.
 */
public final class ItemCacheRegistry {
    public static final ItemCacheRegistry INSTANCE = new ItemCacheRegistry();
    private static final HashMap<String, KeyValueStore4> cache = new HashMap<>();

    private ItemCacheRegistry() {
    }

    /**
     * Synchronized so two threads asking for a new name cannot both call getStore and keep
     * different stores.
     */
    public final synchronized KeyValueStore4 get(String name) {
        Intrinsics.checkNotNullParameter(name, StringDecryptor.decryptString(""));
        HashMap<String, KeyValueStore4> map = cache;
        KeyValueStore4 store = map.get(name);
        if (store == null) {
            store = KeyValueStore4.getStore(name);
            map.put(name, store);
        }
        return store;

    }
}
