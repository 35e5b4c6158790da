package com.android.cms.ads.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/** The corner countdown of an in-house full-screen ad: counts the seconds down, then turns into the close button. */
public class CountdownView extends TextView {
    private int remaining;
    private boolean running;
    private View.OnClickListener closeListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            if (remaining <= 0) {
                showClose();
                return;
            }
            setText(String.valueOf(remaining));
            remaining--;
            postDelayed(this, 1000L);
        }
    };

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0x66000000);
        setClickable(false);
    }

    public void setCountdown(int seconds, View.OnClickListener listener) {
        remaining = Math.max(0, seconds);
        closeListener = listener;
        setText(remaining > 0 ? String.valueOf(remaining) : "");
    }

    public void startCountdown(int seconds, View.OnClickListener listener) {
        setCountdown(seconds, listener);
        start();
    }

    public void start() {
        running = true;
        removeCallbacks(tick);
        post(tick);
    }

    public void pause() {
        running = false;
        removeCallbacks(tick);
    }

    /** The countdown is over: the view shows the close mark and closes the ad on a tap. */
    public void showClose() {
        running = false;
        removeCallbacks(tick);
        remaining = 0;
        setText("\u2715");
        setOnClickListener(closeListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
