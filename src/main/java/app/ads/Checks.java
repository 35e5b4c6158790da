package app.ads;

import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Checks with no Kotlin {@link Intrinsics} equivalent that a few callers use: Play services'
 * {@code Preconditions.checkNotNull} (returns the value) and {@code checkArgument}, and three Kotlin helpers.
 */
public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T value, String message) {
        Intrinsics.checkNotNull(value, message);
        return value;
    }

    public static boolean areClassesEqual(Class<?> first, Class<?> second) {
        return first == second;
    }

    public static <T> T notNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void throwUninitialized() {
        throw new UninitializedPropertyAccessException();
    }
}
