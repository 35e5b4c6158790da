package app.ads;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Kotlin's {@code by lazy} ({@link LazyKt}) under the names the Java files call; every form takes the initializer. */
public final class Lazies {
    private Lazies() {
    }

    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) { return LazyKt.lazy(initializer); }
}
