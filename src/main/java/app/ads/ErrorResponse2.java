package app.ads;

/**
 * A RequestException that always carries the fixed code -100 along with the given message.
 */
public final class ErrorResponse2 extends RequestException {
    public ErrorResponse2(String errorMessage) {
        super(-100, errorMessage);
    }
}
