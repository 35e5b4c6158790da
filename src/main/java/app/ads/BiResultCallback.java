/*
 * Receives either the raw response body on success or a RequestException.
 */
package app.ads;

public interface BiResultCallback {
    void onError(RequestException e);

    void onSuccess(String result);
}
