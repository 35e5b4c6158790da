package app.ads;

/** The Kotlin checks ({@link Preconditions}) under another name, plus the few extra checks its callers use. */
public final class Checks extends Preconditions {
    private Checks() {
    }

    public static boolean areClassesEqual(Class<?> first, Class<?> second) {
        return first == second;
    }

    public static <T> T notNull(T value) {
        return requireNonNull(value);
    }

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void throwUninitialized() {
        throwNotInitialized();
    }
}
