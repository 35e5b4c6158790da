package app.ads;

/** What Kotlin throws when null is cast to a non-null type (its NullPointerException). */
public class MissingValueException extends NullPointerException {
    public MissingValueException(String message) {
        super(message);
    }
}
