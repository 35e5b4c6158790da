package app.ads;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Kotlin's mapOf / hashMapOf ({@link MapsKt}) under the names the event code calls: a map from pairs, or a copy of a map. */
public final class MapBuilder {
    private MapBuilder() {
    }

    @SafeVarargs
    public static <K, V> LinkedHashMap<K, V> of(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.linkedMapOf(pairs);
    }

    @SafeVarargs
    public static <K, V> LinkedHashMap<K, V> build(Pair<? extends K, ? extends V>... pairs) { return of(pairs); }
    @SafeVarargs
    public static <K, V> LinkedHashMap<K, V> ofPairs(Pair<? extends K, ? extends V>... pairs) { return of(pairs); }
    @SafeVarargs
    public static <K, V> LinkedHashMap<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) { return of(pairs); }
    @SafeVarargs
    public static <K, V> LinkedHashMap<K, V> hashMapOf(Pair<? extends K, ? extends V>... pairs) { return of(pairs); }
    @SafeVarargs
    public static <K, V> LinkedHashMap<K, V> toMap(Pair<? extends K, ? extends V>... pairs) { return of(pairs); }

    public static <K, V> LinkedHashMap<K, V> build(Map<? extends K, ? extends V> map) {
        return new LinkedHashMap<>(map);
    }

    public static <K, V> LinkedHashMap<K, V> copyOf(Map<? extends K, ? extends V> map) { return build(map); }
    public static <K, V> LinkedHashMap<K, V> of(Map<? extends K, ? extends V> map) { return build(map); }

    public static <K, V> LinkedHashMap<K, V> toMapOrNull(Map<? extends K, ? extends V> map) {
        return map == null ? null : build(map);
    }
}
