/*
 * An exception carrying two codes: errorCode for a server-reported failure and httpStateErrorCode
 * for a bad HTTP status, each -1 when unknown.
 */
package app.ads;

public class RequestException extends Exception {

    public static final int DEFAULT_ERROR_CODE = -1;

    private int errorCode = DEFAULT_ERROR_CODE;
    private int httpStateErrorCode = DEFAULT_ERROR_CODE;

    /**
     * 请求错误
     */
    public RequestException(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * 请求错误
     */
    public RequestException(int errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
    }

    /**
     * With networkError true the code is stored as httpStateErrorCode and errorCode stays -1; with
     * false it becomes errorCode. BiHttpService passes true with the HTTP status.
     */
    public RequestException(boolean networkError, int errorCode) {
        if (networkError) {
            this.errorCode = DEFAULT_ERROR_CODE;
            this.httpStateErrorCode = errorCode;
        } else {
            this.errorCode = errorCode;
            this.httpStateErrorCode = DEFAULT_ERROR_CODE;
        }
    }

    public RequestException() {
        this(DEFAULT_ERROR_CODE);
    }

    /**
     * Used by BiHttpService for transport failures: it keeps the message only, and both codes stay
     * -1.
     */
    public RequestException(String msg) {
        this(DEFAULT_ERROR_CODE, msg);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getHttpStateErrorCode() {
        return httpStateErrorCode;
    }

    public void setHttpStateErrorCode(int httpStateErrorCode) {
        this.httpStateErrorCode = httpStateErrorCode;
    }
}
