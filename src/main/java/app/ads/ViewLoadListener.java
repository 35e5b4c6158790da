package app.ads;

/** What an in-house ad view (com.android.cms AdView) reports to its owner while it renders, is seen, is clicked or fails. */
public interface ViewLoadListener {
    default void onLoadStart() {
    }

    default void onRenderStart() {
    }

    default void onRendered() {
    }

    default void onExpose() {
    }

    default void onRedirect(String url) {
    }

    default void onError(AdError2 error, String message) {
    }

    default void onFailed(String message) {
    }

    default void onClosed() {
    }
}
