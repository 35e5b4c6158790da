package app.ads;

import kotlin.Pair;
import kotlin.TuplesKt;

/** Kotlin's {@code key to value} ({@link TuplesKt#to}) under the names the event code calls. */
public final class ParamFactory {
    private ParamFactory() {
    }

    public static <A, B> Pair<A, B> create(A first, B second) { return TuplesKt.to(first, second); }
    public static <A, B> Pair<A, B> of(A first, B second) { return TuplesKt.to(first, second); }
    public static <A, B> Pair<A, B> param(A first, B second) { return TuplesKt.to(first, second); }
    public static <A, B> Pair<A, B> pairOf(A first, B second) { return TuplesKt.to(first, second); }
    public static <A, B> Pair<A, B> pair(A first, B second) { return TuplesKt.to(first, second); }
}
