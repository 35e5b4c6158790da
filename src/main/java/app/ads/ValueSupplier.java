package app.ads;

import kotlin.jvm.functions.Function0;

/** A lazy value's initializer (the Kotlin lambda handed to Lazies.lazy). */
@SuppressWarnings("rawtypes")
public interface ValueSupplier<R> extends Function0 {
}
