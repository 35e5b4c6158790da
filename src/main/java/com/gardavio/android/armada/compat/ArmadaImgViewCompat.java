/*
 * Hosts a rounded image view obtained from an AdLayoutManager inside a FrameLayout and applies
 * corner settings read from XML. When attributes are given, the constructors read a corner radius
 * (default 0) and four per-corner flags (default true) into fields. The first public call that
 * passes a layout manager creates the inner holder through ensureDelegate. That call hands the
 * holder the stored corners, sizes its ImageView to this layout's width and height and adds it as
 * a child. Later calls reuse that holder and ignore the manager they are given, and the setters
 * simply forward to it.
 */
package com.gardavio.android.armada.compat;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ads.AdLayoutManager;
import app.ads.EventListener;
import app.ads.MissingValueException;
import app.ads.ResourceIds.StyleableIds;
import app.ads.RoundedImageHolder;
import app.ads.StringCipher;
import kotlin.jvm.internal.Intrinsics;

public final class ArmadaImgViewCompat extends FrameLayout {
    /**
     * Null until ensureDelegate succeeds; once set it is never replaced.
     */
    private RoundedImageHolder delegate;
    private float cornerRadius;
    /**
     * The four corner flags start as true, so when no XML attributes are read, all four stay
     * enabled.
     */
    private boolean cornerOnLeftTop = true;
    private boolean cornerOnRightTop = true;
    private boolean cornerOnLeftBottom = true;
    private boolean cornerOnRightBottom = true;

    public ArmadaImgViewCompat(Context context) {
        super(context);
        Intrinsics.checkNotNull(context, StringCipher.decryptString(""));
    }

    public ArmadaImgViewCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNull(context, StringCipher.decryptString(""));
        Intrinsics.checkNotNull(attrs, StringCipher.decryptString(""));
        this.readAttributes(context, attrs);
    }

    public ArmadaImgViewCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNull(context, StringCipher.decryptString(""));
        Intrinsics.checkNotNull(attrs, StringCipher.decryptString(""));
        this.readAttributes(context, attrs);
    }

    private final void readAttributes(Context context, AttributeSet attrs) {
        // The TypedArray must be recycled once read, which happens at the end of this method.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.ArmadaImgViewCompat);
        this.cornerRadius = typedArray.getDimension(StyleableIds.ArmadaImgViewCompat_fluytCornerRadius, 0.0F);
        this.cornerOnLeftTop = typedArray.getBoolean(StyleableIds.ArmadaImgViewCompat_fluytCornerOnLeftTop, true);
        this.cornerOnRightTop = typedArray.getBoolean(StyleableIds.ArmadaImgViewCompat_fluytCornerOnRightTop, true);
        this.cornerOnLeftBottom = typedArray.getBoolean(StyleableIds.ArmadaImgViewCompat_fluytCornerOnLeftBottom, true);
        this.cornerOnRightBottom = typedArray.getBoolean(StyleableIds.ArmadaImgViewCompat_fluytCornerOnRightBottom, true);
        typedArray.recycle();
    }

    /**
     * Creates the holder lazily on first use. If the manager returns null, nothing is stored or
     * added and MissingValueException is thrown, and the next call asks the manager again.
     */
    private final RoundedImageHolder ensureDelegate(AdLayoutManager layoutManager) {
        RoundedImageHolder imageDelegate = this.delegate;
        if (imageDelegate == null) {
            RoundedImageHolder createdImage = layoutManager.getImageHolder();
            imageDelegate = null;
            if (createdImage != null) {
                this.delegate = createdImage;
                // Corners from XML are applied before any public setter runs, so a later
                // setCorners call overrides them.
                createdImage.setCorners(this.cornerRadius, this.cornerOnLeftTop, this.cornerOnRightTop, this.cornerOnLeftBottom, this.cornerOnRightBottom);
                ImageView imageView = createdImage.getView();
                ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
                // This reads this view's current layout params, so they must already be set when
                // the holder is first created. Only width and height are copied into fresh plain
                // params for the child.
                imageView.setLayoutParams(new ViewGroup.LayoutParams(layoutParams.width, layoutParams.height));
                this.addView((View) imageView);
                imageDelegate = createdImage;
            }
        }

        if (imageDelegate == null) {
            throw new MissingValueException(StringCipher.decryptString(""));
        } else
            return imageDelegate;
    }

    public final void setImageBitmapChangeListener (EventListener listener, AdLayoutManager layoutManager) {
        Intrinsics.checkNotNull(listener, StringCipher.decryptString(""));
        Intrinsics.checkNotNull(layoutManager, StringCipher.decryptString(""));
        ensureDelegate(layoutManager).setImageBitmapChangeListener(listener);
    }

    /**
     * Only the radius is passed on; neither setCorners overload updates the stored XML fields.
     */
    public final void setCorners(float radius, AdLayoutManager layoutManager) {
        Intrinsics.checkNotNull(layoutManager, StringCipher.decryptString(""));
        ensureDelegate(layoutManager).setCorners(radius);
    }

    public final void setCorners(float radius, boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom, AdLayoutManager layoutManager) {
        Intrinsics.checkNotNull(layoutManager, StringCipher.decryptString(""));
        ensureDelegate(layoutManager).setCorners(radius, leftTop, rightTop, leftBottom, rightBottom);
    }
}
