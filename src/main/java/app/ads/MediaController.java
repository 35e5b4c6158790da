package app.ads;

import android.view.View;

/**
 * Controls of a playing video ad (play/pause, volume, full screen, time left), as the video ad view drives them
 * and as the control bar reports the user's taps back through its listener.
 */
public interface MediaController {

    enum PlaybackState {
        PLAYING, PAUSED, ENDED
    }

    interface Listener {
        void onVolumeChanged(boolean volumeOn);

        void onFullscreenChanged(boolean fullscreen);

        void onReleaseRequested();

        void onStartRequested();
    }

    void setMediaControllerListener(Listener listener);

    void setVolumeOn(boolean on);

    void setFullscreen(boolean fullscreen);

    void onFinished();

    void updateTime(int currentPosition, int duration);

    void setState(PlaybackState state);

    void setHidden(boolean hidden);

    void setOnClickListener(View.OnClickListener listener);
}
