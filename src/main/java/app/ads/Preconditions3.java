package app.ads;

/** Kotlin's requireNotNull as the ad loaders call it: a null value is an illegal argument. */
public final class Preconditions3 {
    public static final Preconditions3 INSTANCE = new Preconditions3();

    private Preconditions3() {
    }

    public <T> T requireNotNull(T value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }
}
