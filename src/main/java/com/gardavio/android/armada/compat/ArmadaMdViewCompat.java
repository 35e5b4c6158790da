/*
 * Wraps a media ad view obtained from an AdLayoutManager inside a FrameLayout and configures it
 * from XML. The constructors set a fit type of 1 and the default media style from AdMediaDefaults.
 * When attributes are given, they then read the corner radius, four corner flags (default false),
 * the fit type and the media style. The first call to a public setter creates the media view
 * through ensureDelegate, which pushes the stored fit type, corners and style into it and adds its
 * view as a child sized to this layout. A missing media view is not an error: each setter does
 * nothing when ensureDelegate returns null.
 */
package com.gardavio.android.armada.compat;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.EmbeddedAd;
import app.ads.AdLayoutManager;
import app.ads.MediaAdView2;
import app.ads.AdMediaDefaults;
import app.ads.ResourceIds.StyleableIds;
import app.ads.StringCipher;
import kotlin.jvm.internal.Intrinsics;

public final class ArmadaMdViewCompat extends FrameLayout {
    /**
     * Stays null until the layout manager supplies a media view; once set, it is reused for every
     * later call.
     */
    private MediaAdView2 delegate;
    private float cornerRadius;
    /**
     * Corner flags default to false here, while the image variant defaults them to true.
     */
    private boolean cornerOnLeftTop;
    private boolean cornerOnRightTop;
    private boolean cornerOnLeftBottom;
    private boolean cornerOnRightBottom;
    private int fitType;
    private int mediaStyle;

    public ArmadaMdViewCompat(Context context) {
        super(context);
        // These are assigned before readAttributes so the one-argument constructor, which reads no
        // attributes, still has them. readAttributes uses the same values as its fallbacks.
        this.fitType = 1;
        this.mediaStyle = AdMediaDefaults.INSTANCE.getDefaultMediaStyle();
        Intrinsics.checkNotNull(context, StringCipher.decryptString(""));
    }

    public ArmadaMdViewCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.fitType = 1;
        this.mediaStyle = AdMediaDefaults.INSTANCE.getDefaultMediaStyle();
        Intrinsics.checkNotNull(context, StringCipher.decryptString(""));
        Intrinsics.checkNotNull(attrs, StringCipher.decryptString(""));
        this.readAttributes(context, attrs);
    }

    public ArmadaMdViewCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.fitType = 1;
        this.mediaStyle = AdMediaDefaults.INSTANCE.getDefaultMediaStyle();
        Intrinsics.checkNotNull(context, StringCipher.decryptString(""));
        Intrinsics.checkNotNull(attrs, StringCipher.decryptString(""));
        this.readAttributes(context, attrs);
    }

    private final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.ArmadaMdViewCompat);
        this.cornerRadius = typedArray.getDimension(StyleableIds.ArmadaMdViewCompat_fluytCornerRadius, 0.0F);
        this.cornerOnLeftTop = typedArray.getBoolean(StyleableIds.ArmadaMdViewCompat_fluytCornerOnLeftTop, false);
        this.cornerOnRightTop = typedArray.getBoolean(StyleableIds.ArmadaMdViewCompat_fluytCornerOnRightTop, false);
        this.cornerOnLeftBottom = typedArray.getBoolean(StyleableIds.ArmadaMdViewCompat_fluytCornerOnLeftBottom, false);
        this.cornerOnRightBottom = typedArray.getBoolean(StyleableIds.ArmadaMdViewCompat_fluytCornerOnRightBottom, false);
        // An absent attribute keeps 1 and the default media style, matching what the constructors
        // set.
        this.fitType = typedArray.getInt(StyleableIds.ArmadaMdViewCompat_fitType, 1);
        this.mediaStyle = typedArray.getInt(StyleableIds.ArmadaMdViewCompat_mediaStyle, AdMediaDefaults.INSTANCE.getDefaultMediaStyle());
        typedArray.recycle();
    }

    /**
     * Returns null when no media view exists yet and the manager's getStatus also returns null. In
     * that case the manager is asked again on the next call.
     */
    private final MediaAdView2 ensureDelegate(AdLayoutManager layoutManager) {
        MediaAdView2 mediaDelegate = this.delegate;
        if (mediaDelegate == null) {
            MediaAdView2 createdMedia = layoutManager.getStatus();
            mediaDelegate = null;
            if (createdMedia != null) {
                this.delegate = createdMedia;
                // Fit type, corners and style are applied in this order before the view is added,
                // so the child enters the layout already configured.
                createdMedia.setFitType(this.fitType);
                createdMedia.setCorners(this.cornerRadius, this.cornerOnLeftTop, this.cornerOnRightTop, this.cornerOnLeftBottom, this.cornerOnRightBottom);
                createdMedia.setMediaStyle(this.mediaStyle);
                View mediaView = createdMedia.getView();
                ViewGroup.LayoutParams param = this.getLayoutParams();
                // This view's layout params must be set when the media view is created; only width
                // and height are copied.
                mediaView.setLayoutParams(new ViewGroup.LayoutParams(param.width, param.height));
                this.addView(mediaView);
                mediaDelegate = createdMedia;
            }
        }

        return mediaDelegate;
    }

    public final void setCorners(float radius, boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom, AdLayoutManager layoutManager) {
        Intrinsics.checkNotNull(layoutManager, StringCipher.decryptString(""));
        MediaAdView2 mediaDelegate = this.ensureDelegate(layoutManager);
        if (mediaDelegate != null) {
            mediaDelegate.setCorners(radius, leftTop, rightTop, leftBottom, rightBottom);
        }
    }

    /**
     * Hands the ad to the media view. If there is no media view, the ad is dropped without notice.
     */
    public final void setEmbeddedMaterial(EmbeddedAd embeddedAd, AdLayoutManager layoutManager) {
        Intrinsics.checkNotNull(embeddedAd, StringCipher.decryptString(""));
        Intrinsics.checkNotNull(layoutManager, StringCipher.decryptString(""));
        MediaAdView2 mediaDelegate = this.ensureDelegate(layoutManager);
        if (mediaDelegate != null) {
            mediaDelegate.setEmbeddedMaterial(embeddedAd);
        }
    }

    /**
     * The stored fitType field is not changed. That field is only used when the media view is
     * first created, which this call may trigger just before applying the new value.
     */
    public final void setFitType(int fitType, AdLayoutManager layoutManager) {
        Intrinsics.checkNotNull(layoutManager, StringCipher.decryptString(""));
        MediaAdView2 mediaDelegate = this.ensureDelegate(layoutManager);
        if (mediaDelegate != null) {
            mediaDelegate.setFitType(fitType);
        }
    }
}
