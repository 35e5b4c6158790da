/*
 * Provides the on-screen controls for ad video playback by inflating a layout into this
 * RelativeLayout and keeping each button's visibility in step with the state pushed in through the
 * MediaController methods. Each button gets its own click listener object, which holds a reference
 * back to this controller. Volume and fullscreen taps notify the registered
 * MediaController.Listener and also update the icons here. Play and pause taps only go through
 * requestPlay and requestPause, so their icons change only when setState is called later. After
 * onFinished, the finished flag makes every later setState call do nothing.
 */
package com.android.cms.ads.view;

import pro.health.steptracker.pedometer.free.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.Logger5;
import app.ads.MediaController;
import app.ads.StringDecryptor;

import java.text.SimpleDateFormat;

public class AdsMediaController extends RelativeLayout implements MediaController {
    private ImageView playLeftBottomView;
    private ImageView pauseLeftBottomView;
    /**
     * Set only by onFinished and never cleared, so one finished instance stays finished for good.
     */
    private boolean finished;
    /**
     * Package-private so the click listener classes can read it directly; it may be null, and
     * every shown caller checks for that before using it.
     */
    MediaController.Listener listener;
    private ViewGroup centerPlayContainer;
    private TextView timeLeftView;
    /**
     * Starts true and nothing in this class changes it; if it were false, setFullscreen would
     * ignore every call, including those made by the fullscreen listeners.
     */
    private boolean fullscreenEnabled = true;
    private ImageView playView;
    private ImageView pauseView;
    private ImageView collapseFullscreenView;
    private ImageView fullscreenView;
    /**
     * Static, so all instances share one formatter; updateTime passes it the remaining time as an
     * int, which SimpleDateFormat treats as milliseconds.
     */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat(StringDecryptor.decryptString(""));
    private ImageView audioNoVolumeView;
    private ViewGroup bottomContainer;
    private ImageView audioHasVolumeView;

    public AdsMediaController(Context context) {
        super(context);
        initViews();
    }

    @Override
    public void setMediaControllerListener(MediaController.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setVolumeOn(boolean on) {
        // Exactly one of the two volume icons is visible at a time, and tapping it triggers the
        // listener that flips the state to the other one.
        if (on) {
            audioNoVolumeView.setVisibility(GONE);
            audioHasVolumeView.setVisibility(VISIBLE);
        } else {
            audioNoVolumeView.setVisibility(VISIBLE);
            audioHasVolumeView.setVisibility(GONE);
        }
    }

    private void initViews() {
        // Inflating with this as the root attaches the layout's children directly to the
        // controller, so the findViewById lookups below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.__ads__media_controller, this);
        audioHasVolumeView = (ImageView) findViewById(R.id.imgViewAudioHasVolume);
        audioNoVolumeView = (ImageView) findViewById(R.id.imgViewAudioNoVolume);
        fullscreenView = (ImageView) findViewById(R.id.imgViewFullscreen);
        collapseFullscreenView = (ImageView) findViewById(R.id.imgViewCollapseFullscreen);
        playView = (ImageView) findViewById(R.id.imgViewPlay);
        pauseView = (ImageView) findViewById(R.id.imgViewPause);
        playLeftBottomView = (ImageView) findViewById(R.id.imgViewPlayLeftBottom);
        pauseLeftBottomView = (ImageView) findViewById(R.id.imgViewPauseLeftBottom);
        timeLeftView = (TextView) findViewById(R.id.txtViewTimeLeft);
        bottomContainer = (ViewGroup) findViewById(R.id.bottomViewContainer);
        centerPlayContainer = (ViewGroup) findViewById(R.id.centerPlayContainer);
        // The has-volume icon mutes and the no-volume icon unmutes, because each icon acts on the
        // state it currently shows.
        audioHasVolumeView.setOnClickListener(new MuteClickListener(this));
        audioNoVolumeView.setOnClickListener(new UnmuteClickListener(this));
        fullscreenView.setOnClickListener(new FullscreenClickListener(this));
        collapseFullscreenView.setOnClickListener(new CollapseFullscreenClickListener(this));
        playView.setOnClickListener(new PlayClickListener(this));
        pauseView.setOnClickListener(new PauseClickListener(this));
        pauseLeftBottomView.setOnClickListener(new PauseLeftBottomClickListener(this));
        playLeftBottomView.setOnClickListener(new PlayLeftBottomClickListener(this));
        // Starts in the windowed, paused and muted state. setState(PAUSED) does not touch the
        // bottom bar, so it is hidden explicitly last. The center play container keeps the
        // visibility set in the layout.
        setFullscreen(false);
        setState(MediaController.PlaybackState.PAUSED);
        setVolumeOn(false);
        setBottomVisible(false);
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        // When fullscreen is disabled this returns before touching either icon.
        if (!fullscreenEnabled) {
            return;
        }
        if (fullscreen) {
            fullscreenView.setVisibility(GONE);
            collapseFullscreenView.setVisibility(VISIBLE);
        } else {
            fullscreenView.setVisibility(VISIBLE);
            collapseFullscreenView.setVisibility(GONE);
        }
    }

    @Override
    public void onFinished() {
        // Hides only the playback and fullscreen icons; the volume icons, the time text and both
        // containers keep their current visibility.
        finished = true;
        playView.setVisibility(GONE);
        pauseView.setVisibility(GONE);
        fullscreenView.setVisibility(GONE);
        collapseFullscreenView.setVisibility(GONE);
        playLeftBottomView.setVisibility(GONE);
        pauseLeftBottomView.setVisibility(GONE);
    }

    @Override
    public void updateTime(int currentPosition, int duration) {
        // For example, duration 30000 and position 12500 give 17500 ms to format. If the position
        // overshoots the duration, the value is clamped to 0. The log line runs before the clamp,
        // so it shows the raw, possibly negative, value.
        int timeLeft = duration - currentPosition;
        Logger5.debug(AdsMediaController.class, StringDecryptor.decryptString("") + timeLeft);
        if (timeLeft < 0) {
            timeLeft = 0;
        }
        String durationStr = timeFormat.format(timeLeft);
        timeLeftView.setText(durationStr);
    }

    @Override
    public void setState(PlaybackState state) {
        // PLAYING shows the pause icons and the bottom bar and hides the center play container.
        // PAUSED only swaps the icons and leaves both containers as they are. ENDED shows the play
        // icons, hides the bottom bar and shows the center play container. Any other state changes
        // nothing.
        if (finished) {
            return;
        }
        if (state == MediaController.PlaybackState.PLAYING) {
            pauseView.setVisibility(VISIBLE);
            playView.setVisibility(GONE);
            playLeftBottomView.setVisibility(GONE);
            pauseLeftBottomView.setVisibility(VISIBLE);
            setBottomVisible(true);
            setCenterPlayVisible(false);
        } else if (state == MediaController.PlaybackState.PAUSED) {
            pauseView.setVisibility(GONE);
            playView.setVisibility(VISIBLE);
            playLeftBottomView.setVisibility(VISIBLE);
            pauseLeftBottomView.setVisibility(GONE);
        } else if (state == MediaController.PlaybackState.ENDED) {
            pauseView.setVisibility(GONE);
            playView.setVisibility(VISIBLE);
            playLeftBottomView.setVisibility(VISIBLE);
            pauseLeftBottomView.setVisibility(GONE);
            setBottomVisible(false);
            setCenterPlayVisible(true);
        }
    }

    @Override
    public void setHidden(boolean hidden) {
        // GONE, not INVISIBLE, so the hidden controller takes no layout space.
        this.setVisibility(hidden ? View.GONE : View.VISIBLE);
    }

    private void setBottomVisible(boolean visible) {
        bottomContainer.setVisibility(visible ? View.VISIBLE : GONE);
    }

    private void setCenterPlayVisible(boolean visible) {
        centerPlayContainer.setVisibility(visible ? View.VISIBLE : GONE);
    }

    /**
     * Only notifies the listener; the icons stay as they are until setState is called. With no
     * listener, a tap has no effect.
     */
    final void requestPause() {
        if (listener != null) {
            listener.onReleaseRequested();
        }
    }

    final void requestPlay() {
        if (listener != null) {
            listener.onStartRequested();
        }
    }
}
