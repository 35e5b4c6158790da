package com.gardavio.android.armada.core;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ads.EmbeddedAd;
import app.ads.MediaAdView2;
import app.ads.NativeAd2;

/**
 * The media part of a native ad (ArmadaView, the engine's media factory): the ad's image in the ad's aspect ratio,
 * fitted by the fit type and clipped to the rounded corners.
 */
public class ArmadaMdView extends FrameLayout implements MediaAdView2 {
    private final ImageView imageView;
    private int fitType = 1;
    private int mediaStyle;
    private float ratio;
    private float cornerRadius;

    public ArmadaMdView(Context context) {
        this(context, null);
    }

    public ArmadaMdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        applyFitType();
    }

    /** Shows the native ad's image; ratio is the media's width over height (0 keeps the given height). */
    public void setNativeAd(NativeAd2 nativeAd, float ratio) {
        this.ratio = ratio;
        if (nativeAd != null) {
            nativeAd.loadImage(imageView);
        }
        requestLayout();
    }

    /** Clears the shown ad before the view is bound to another. */
    public void reset() {
        imageView.setImageDrawable(null);
        ratio = 0f;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setFitType(int fitType) {
        this.fitType = fitType;
        applyFitType();
    }

    @Override
    public void setEmbeddedMaterial(EmbeddedAd material) {
        if (material instanceof NativeAd2) {
            NativeAd2 nativeAd = (NativeAd2) material;
            setNativeAd(nativeAd, nativeAd.getMediaAspectRatio());
        }
    }

    @Override
    public void setCorners(float radius, boolean bottomRight, boolean bottomLeft, boolean topRight, boolean topLeft) {
        cornerRadius = (bottomRight || bottomLeft || topRight || topLeft) ? radius : 0f;
        if (cornerRadius > 0f) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
                }
            });
            setClipToOutline(true);
        } else {
            setClipToOutline(false);
        }
    }

    @Override
    public void setMediaStyle(int mediaStyle) {
        this.mediaStyle = mediaStyle;
    }

    public int getMediaStyle() {
        return mediaStyle;
    }

    private void applyFitType() {
        imageView.setScaleType(fitType == 1 ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (ratio > 0f && width > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / ratio), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
