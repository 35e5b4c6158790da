// Part of the SmartRefreshLayout stand-in (com.scwang.smartrefresh.layout): the row of arrow, progress and title that ClassicsHeader and ClassicsFooter show.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

public abstract class InternalClassics extends LinearLayout {
    /** The states a header or footer shows. */
    public enum State { PULLING, RELEASE, REFRESHING, FINISH, FAILED }

    protected final ImageView arrowView;
    protected final ImageView progressView;
    protected final TextView titleView;
    protected final int height;

    protected InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int size = dp(20);
        height = dp(60);
        arrowView = new ImageView(context);
        progressView = new ImageView(context);
        progressView.setVisibility(GONE);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LayoutParams iconParams = new LayoutParams(size, size);
        iconParams.rightMargin = dp(10);
        addView(arrowView, iconParams);
        addView(progressView, new LayoutParams(iconParams));
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setMinimumHeight(height);
    }

    protected final int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** The height the layout must be dragged for a release to start a refresh or load. */
    public int getTriggerHeight() {
        return getMeasuredHeight() > 0 ? getMeasuredHeight() : height;
    }

    /** Called by the layout that holds this view. */
    public abstract void onInitialized(com.scwang.smartrefresh.layout.api.RefreshKernel kernel);

    /** The title for a state; FINISH and FAILED end the arrow and progress. */
    protected abstract String textFor(State state);

    public void onStateChanged(State state) {
        titleView.setText(textFor(state));
        boolean busy = state == State.REFRESHING;
        progressView.setVisibility(busy ? VISIBLE : GONE);
        arrowView.setVisibility(state == State.PULLING || state == State.RELEASE ? VISIBLE : GONE);
        if (busy) {
            RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            spin.setDuration(800);
            spin.setRepeatCount(Animation.INFINITE);
            spin.setInterpolator(new LinearInterpolator());
            progressView.startAnimation(spin);
        } else {
            progressView.clearAnimation();
        }
        arrowView.setRotation(state == State.RELEASE ? 180 : 0);
    }

    protected void setArrowResource(int drawableRes) {
        arrowView.setImageResource(drawableRes);
    }

    protected void setProgressResource(int drawableRes) {
        progressView.setImageResource(drawableRes);
    }

    protected void setTitleSize(float sp) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    protected void setAccentColor(@ColorInt int color) {
        titleView.setTextColor(color);
        arrowView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        progressView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    protected int color(int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    public View getView() {
        return this;
    }
}
