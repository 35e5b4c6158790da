/*
 * A shared singleton that returns a value unchanged, or throws NullPointerException with the
 * caller's message when the value is null.
 */
package app.ads;

public final class NullChecks extends Preconditions {
    public static final NullChecks INSTANCE = new NullChecks();

    private NullChecks() {
    }

    public final <T> T requireNotNull(T value, String message) {
        Preconditions.checkNotNullParameter(message, StringDecryptor.decryptString("VQBDQVVQXQ=="));
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
