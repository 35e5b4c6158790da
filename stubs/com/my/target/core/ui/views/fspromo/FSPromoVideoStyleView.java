// Stand-in for the myTarget SDK's full-screen promo video view: play/pause/resume buttons over the video, controls that hide after a while.
package com.my.target.core.ui.views.fspromo;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FSPromoVideoStyleView extends FrameLayout {

    public interface VideoListener {
        void onPlay();

        void onPause();

        void onResume();
    }

    static final int playButtonId = View.generateViewId();
    static final int pauseButtonId = View.generateViewId();
    static final int resumeButtonId = View.generateViewId();

    /** 0 idle, 1 playing, 2 paused, 3 finished. */
    int videoState;
    VideoListener videoListener;
    private final LinearLayout controls;
    final Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            controls.setVisibility(GONE);
        }
    };

    public FSPromoVideoStyleView(Context context) {
        super(context);
        controls = new LinearLayout(context);
        View.OnClickListener controlListener = new VideoStyleControlListener(this);
        controls.addView(button(context, playButtonId, "\u25B6", controlListener));
        controls.addView(button(context, pauseButtonId, "\u2016", controlListener));
        controls.addView(button(context, resumeButtonId, "\u21BB", controlListener));
        addView(controls);
        setOnClickListener(new VideoStyleClickListener(this));
    }

    private static TextView button(Context context, int id, String label, View.OnClickListener listener) {
        TextView view = new TextView(context);
        view.setId(id);
        view.setText(label);
        view.setOnClickListener(listener);
        return view;
    }

    void play() {
        videoState = 1;
    }

    void pause() {
        videoState = 2;
    }

    boolean isPaused() {
        return videoState == 2;
    }

    void showControls() {
        controls.setVisibility(VISIBLE);
    }
}
