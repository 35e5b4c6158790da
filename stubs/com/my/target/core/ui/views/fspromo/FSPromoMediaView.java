// Stand-in for the myTarget SDK's full-screen promo media view: tracks play/pause state and tells its listener of taps.
package com.my.target.core.ui.views.fspromo;

import android.content.Context;
import android.widget.FrameLayout;

public class FSPromoMediaView extends FrameLayout {

    public interface MediaListener {
        void onPlay();

        void onPause();

        void onResume();
    }

    MediaListener mediaListener;
    private boolean playing;
    private boolean paused;

    public FSPromoMediaView(Context context) {
        super(context);
        setOnClickListener(new MediaClickListener(this));
    }

    boolean isPlaying() {
        return playing;
    }

    boolean isPaused() {
        return paused;
    }
}
