package app.ads;

/**
 * Callback contract for splash outcomes: skipped, closed, or failed with an error.
 */
public interface SplashController {

    interface SplashCallback {
        void onSplashSkipped();
        void onSplashClosed();
        void onSplashError(AdError2 err);
    }
}
