/*
 * Contract for a video player that can be started, paused, muted, sized, given a source URL and
 * type, released, and shown through a View. A Listener receives playback, progress, size, loading,
 * visibility, info and error events.
 */
package app.ads;

import android.view.View;

public interface Player {
    void start();
    void pause();
    void release();

    void setMuted(boolean muted);
    void setSize(int width, int height);
    void setListener(Listener listener);
    void setSource(String url, String type);

    View getView();

    interface Listener {
        void onStarted();
        void onPaused();
        void onStopped();
        void onCompleted();

        /**
         * In BasePlayer these three are driven by aspect checks on the video size, and each fires
         * at most once.
         */
        void onHalf();
        void onQuarter();
        void onThreeQuarters();

        void onError(String description);
        void onLoadingChanged(boolean isLoading);

        void onProgress(int progress);
        void onVideoSizeChanged(int width, int height);

        void onInfo(String description);
        void onVisibilityChanged(boolean visible);
    }
}
