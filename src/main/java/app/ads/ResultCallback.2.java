package app.ads;

/**
 * BiHttpService calls exactly one of these per request, on the UI thread.
 */
public interface ResultCallback {
    void onError(RequestException e);

    void onSuccess(String result);
}
