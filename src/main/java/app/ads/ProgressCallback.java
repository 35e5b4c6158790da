package app.ads;

/**
 * Steps a guide along: onProgress moves it to the given page, onComplete ends it.
 */
public interface ProgressCallback {
    void onProgress(int page);

    void onComplete();
}
