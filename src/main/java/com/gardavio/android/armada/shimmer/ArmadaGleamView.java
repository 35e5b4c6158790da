package com.gardavio.android.armada.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.ads.GradientShimmer;
import app.ads.ShimmerContainer;

/** The ad's call-to-action text with a gleam sweeping over it (ShimmerAnimator moves the gradient's offset). */
public class ArmadaGleamView extends AppCompatTextView implements ShimmerContainer {
    private final GradientShimmer shimmer;

    public ArmadaGleamView(Context context) {
        this(context, null);
    }

    public ArmadaGleamView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shimmer = new GradientShimmer(this, getPaint());
    }

    public float getGradientX() {
        return shimmer.getOffset();
    }

    public void setGradientX(float offset) {
        shimmer.setOffset(offset);
    }

    @Override
    public boolean isShimmering() {
        return shimmer.isEnabled();
    }

    @Override
    public boolean isSetUp() {
        return shimmer.isStarted();
    }

    @Override
    public void setAnimationSetupCallback(GradientShimmer.Listener listener) {
        shimmer.setListener(listener);
    }

    @Override
    public void setShimmering(boolean isShimmering) {
        shimmer.setEnabled(isShimmering);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        shimmer.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        shimmer.applyShader();
        super.onDraw(canvas);
    }
}
