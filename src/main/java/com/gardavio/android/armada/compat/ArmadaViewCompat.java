/*
 * Hosts a skinned ad view from an AdLayoutManager inside a FrameLayout and keeps the colors,
 * drawables and flags that style it. readAttributes loads defaults from app resources and then
 * overrides them from XML attributes when present. The first setter that receives a manager
 * creates the skin through ensureDelegate and adds the skin's view as a child. It passes the skin
 * an anonymous ResourceSet whose getters read this view's fields through the static accessors at
 * the end. setMaterialViewStyle copies a ResourceSet's values back into those fields and forwards
 * the style to the skin only if the skin already exists.
 */
package com.gardavio.android.armada.compat;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.AdLayoutManager;
import app.ads.MissingValueException;
import app.ads.Measurement;
import app.ads.ResourceIds.ColorIds;
import app.ads.ResourceIds.DrawableIds;
import app.ads.ResourceIds.StyleableIds;
import app.ads.ResourceSet;
import app.ads.ShimmerAdView;
import app.ads.StringCipher;
import kotlin.jvm.internal.Intrinsics;

public class ArmadaViewCompat extends FrameLayout {
    /**
     * Created lazily by ensureDelegate. Until then, setMaterialViewStyle only updates the fields
     * below.
     */
    private ShimmerAdView delegate;
    private int titleTextColor;
    private int descriptionTextColor;
    private int ctaTextColor;
    private Drawable materialBackground;
    private Drawable ctaBackground;
    /**
     * titleBarBackground and iconBackground have no resource default, so they stay null unless XML
     * attributes supply them.
     */
    private Drawable titleBarBackground;
    private Drawable iconBackground;
    private Drawable tagBackground;
    private int tagTextColor;
    private boolean ctaShimmer;
    private int ctaElevation;

    public ArmadaViewCompat(Context context) {
        super(context);
        Intrinsics.checkNotNull(context, StringCipher.decryptString(""));
        // Passes null attributes so the defaults from resources are still loaded.
        this.readAttributes(context, null);
    }

    public ArmadaViewCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNull(context, StringCipher.decryptString(""));
        Intrinsics.checkNotNull(attrs, StringCipher.decryptString(""));
        this.readAttributes(context, attrs);
    }

    public ArmadaViewCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNull(context, StringCipher.decryptString(""));
        Intrinsics.checkNotNull(attrs, StringCipher.decryptString(""));
        this.readAttributes(context, attrs);
    }

    private final void readAttributes(Context context, AttributeSet attrs) {
        Resources resources = context.getResources();
        // Defaults are loaded first so that each attribute read below falls back to them rather
        // than to a hard-coded value. The description uses the same default color as the title.
        this.titleTextColor = resources.getColor(ColorIds.white_ad_text_color);
        this.descriptionTextColor = resources.getColor(ColorIds.white_ad_text_color);
        this.ctaTextColor = resources.getColor(ColorIds.white_ad_cta_color);
        this.materialBackground = resources.getDrawable(DrawableIds.white_material_bg);
        this.ctaBackground = resources.getDrawable(DrawableIds.white_material_cta_bg);
        this.tagBackground = resources.getDrawable(DrawableIds.material_tag_bg);
        this.tagTextColor = resources.getColor(ColorIds.material_tag_text_color);
        this.ctaShimmer = false;
        this.ctaElevation = 0;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.ArmadaViewCompat);
            this.titleTextColor = typedArray.getColor(StyleableIds.ArmadaViewCompat_adTitleTextColor, this.titleTextColor);
            this.ctaTextColor = typedArray.getColor(StyleableIds.ArmadaViewCompat_adCtaTextColor, this.ctaTextColor);
            this.descriptionTextColor = typedArray.getColor(StyleableIds.ArmadaViewCompat_adDescriptionTextColor, this.descriptionTextColor);
            // getResourceId returns 0 when the attribute is absent or is an inline value rather
            // than a reference. For example, a literal color written in XML gives 0, and
            // resolveDrawable then keeps the default background.
            int resourceId = typedArray.getResourceId(StyleableIds.ArmadaViewCompat_adBackground, 0);
            Intrinsics.checkNotNullExpressionValue(resources, StringCipher.decryptString(""));
            this.materialBackground = this.resolveDrawable(resources, resourceId, this.materialBackground);
            resourceId = typedArray.getResourceId(StyleableIds.ArmadaViewCompat_adCtaBackground, 0);
            this.ctaBackground = this.resolveDrawable(resources, resourceId, this.ctaBackground);
            resourceId = typedArray.getResourceId(StyleableIds.ArmadaViewCompat_adIconBackground, 0);
            this.iconBackground = this.resolveDrawable(resources, resourceId, this.iconBackground);
            resourceId = typedArray.getResourceId(StyleableIds.ArmadaViewCompat_adTag, 0);
            this.tagBackground = this.resolveDrawable(resources, resourceId, this.tagBackground);
            this.tagTextColor = typedArray.getColor(StyleableIds.ArmadaViewCompat_adTagTextColor, this.tagTextColor);
            resourceId = typedArray.getResourceId(StyleableIds.ArmadaViewCompat_adTitleBarBackground, 0);
            this.titleBarBackground = this.resolveDrawable(resources, resourceId, this.titleBarBackground);
            this.ctaShimmer = typedArray.getBoolean(StyleableIds.ArmadaViewCompat_ctaShimmer, false);
            // Elevation is read as a resource id and converted to pixels, so an inline dimension
            // in XML gives id 0 and leaves the elevation at 0.
            resourceId = typedArray.getResourceId(StyleableIds.ArmadaViewCompat_ctaElevation, 0);
            this.ctaElevation = this.resolveDimension(resources, resourceId, 0);
            typedArray.recycle();
        }

    }

    // Resolves the id as a drawable first, then as a color; falls back to the given default.
    private final Drawable resolveDrawable(Resources resources, int resourceId, Drawable fallback) {
        Drawable drawable;
        // An id of 0 or below skips the lookup and returns the fallback.
        if (resourceId > 0) {
            try {
                drawable = resources.getDrawable(resourceId);
                // If getDrawable returns null without throwing, control also falls through to the
                // color attempt below.
                if (drawable != null)
                    return drawable;
            } catch (Resources.NotFoundException drawableError) {
                drawableError.printStackTrace();
            }
            try {
                // Reached when the id did not yield a drawable. A color resource id becomes a
                // solid ColorDrawable of that color, and if the id is neither a drawable nor a
                // color, the fallback is returned.
                drawable = (Drawable) (new ColorDrawable(resources.getColor(resourceId)));
            } catch (Resources.NotFoundException colorError) {
                colorError.printStackTrace();
                drawable = fallback;
            }
        } else {
            drawable = fallback;
        }
        return drawable;
    }

    /**
     * Converts a dimension resource to whole pixels with getDimensionPixelSize. An id of 0 or
     * below, or a NotFoundException, leaves the fallback, so the id 0 case from readAttributes
     * returns 0.
     */
    private final int resolveDimension(Resources resources, int resourceId, int fallback) {
        if (resourceId > 0) {
            try {
                fallback = resources.getDimensionPixelSize(resourceId);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }
        return fallback;
    }

    /**
     * Builds the skin once; later calls do not consult the manager.
     */
    private final ShimmerAdView ensureDelegate(AdLayoutManager layoutManager) {
        View view;
        if (this.delegate == null) {
            // Each getter of this ResourceSet reads the current field value when it is called
            // instead of copying it. For example, getFocusedColor returns the title text color and
            // getPressedDrawable returns the material background.
            this.delegate = layoutManager.createSkin(new ResourceSet() {
                @Override
                public int getFocusedColor() {
                    return getTitleTextColor(ArmadaViewCompat.this);
                }

                @Override
                public Drawable getDisabledDrawable() {
                    return getTitleBarBackground(ArmadaViewCompat.this);
                }

                @Override
                public int getDisabledColor() {
                    return getCtaTextColor(ArmadaViewCompat.this);
                }

                @Override
                public int getPressedColor() {
                    return getDescriptionTextColor(ArmadaViewCompat.this);
                }

                @Override
                public Drawable getPressedDrawable() {
                    return getMaterialBackground(ArmadaViewCompat.this);
                }

                @Override
                public Drawable getFocusedDrawable() {
                    return getCtaBackground(ArmadaViewCompat.this);
                }

                @Override
                public Drawable getNormalDrawable() {
                    return getIconBackground(ArmadaViewCompat.this);
                }

                @Override
                public Drawable getSelectedDrawable() {
                    return getTagBackground(ArmadaViewCompat.this);
                }

                @Override
                public int getSelectedColor() {
                    return getTagTextColor(ArmadaViewCompat.this);
                }

                // getNormalColor carries the CTA elevation in pixels, and isTinted carries the
                // shimmer flag. setMaterialViewStyle reads them back under the same names.
                @Override
                public int getNormalColor() {
                    return getCtaElevation(ArmadaViewCompat.this);
                }

                @Override
                public boolean isTinted() {
                    return isCtaShimmer(ArmadaViewCompat.this);
                }
            });
            ShimmerAdView shimmerView = this.delegate;
            if (shimmerView != null) {
                view = shimmerView.getView();
            } else {
                view = null;
            }

            // If this view has no layout params yet, the child is added without copying a width
            // and height.
            ViewGroup.LayoutParams param = this.getLayoutParams();
            if (view != null) {
                if (param != null)
                    view.setLayoutParams(new ViewGroup.LayoutParams(param.width, param.height));
                this.addView(view);
            }
        }

        ShimmerAdView shimmerDelegate = this.delegate;
        // If createSkin returned null, the delegate is still null, so this throws and the next
        // call asks the manager again.
        if (shimmerDelegate == null) {
            throw new MissingValueException(StringCipher.decryptString(""));
        } else {
            return shimmerDelegate;
        }
    }

    /**
     * Forwards the caching flag to the skin, creating the skin first if needed.
     */
    public final void setRootViewCached(boolean cached, AdLayoutManager layoutManager) {
        Intrinsics.checkNotNull(layoutManager, StringCipher.decryptString(""));
        this.ensureDelegate(layoutManager).setRootViewCached(cached);
    }

    /**
     * Copies the style into the fields so a skin created later sees it. The title bar and icon
     * backgrounds are not taken from the style, and getNormalColor is stored as the CTA elevation,
     * mirroring the anonymous ResourceSet.
     */
    public final void setMaterialViewStyle(ResourceSet style) {
        Intrinsics.checkNotNull(style, StringCipher.decryptString(""));
        this.titleTextColor = style.getFocusedColor();
        this.descriptionTextColor = style.getPressedColor();
        this.ctaTextColor = style.getDisabledColor();
        this.materialBackground = style.getPressedDrawable();
        this.ctaBackground = style.getFocusedDrawable();
        this.tagBackground = style.getSelectedDrawable();
        this.tagTextColor = style.getSelectedColor();
        this.ctaShimmer = style.isTinted();
        this.ctaElevation = style.getNormalColor();
        // Does not create the skin; an existing skin receives the style object directly.
        ShimmerAdView shimmerView = this.delegate;
        if (shimmerView != null) {
            shimmerView.setMaterialViewStyle(style);
        }

    }

    /**
     * Passes the shimmer measurement to the skin, creating the skin on first use.
     */
    public final void setShimmerParam(Measurement measurement, AdLayoutManager adLayoutManager) {
        Intrinsics.checkNotNull(measurement, StringCipher.decryptString(""));
        Intrinsics.checkNotNull(adLayoutManager, StringCipher.decryptString(""));
        this.ensureDelegate(adLayoutManager).setShimmerParam(measurement);
    }

    /**
     * These static accessors let the anonymous ResourceSet in ensureDelegate read the fields at
     * call time.
     */
    public static final int getTitleTextColor(ArmadaViewCompat compat) {
        return compat.titleTextColor;
    }

    public static final int getDescriptionTextColor(ArmadaViewCompat compat) {
        return compat.descriptionTextColor;
    }

    public static final int getCtaTextColor(ArmadaViewCompat compat) {
        return compat.ctaTextColor;
    }

    public static final Drawable getMaterialBackground(ArmadaViewCompat compat) {
        return compat.materialBackground;
    }

    public static final Drawable getCtaBackground(ArmadaViewCompat compat) {
        return compat.ctaBackground;
    }

    public static final Drawable getTitleBarBackground(ArmadaViewCompat compat) {
        return compat.titleBarBackground;
    }

    public static final Drawable getIconBackground(ArmadaViewCompat compat) {
        return compat.iconBackground;
    }

    public static final Drawable getTagBackground(ArmadaViewCompat compat) {
        return compat.tagBackground;
    }

    public static final int getTagTextColor(ArmadaViewCompat compat) {
        return compat.tagTextColor;
    }

    public static final boolean isCtaShimmer(ArmadaViewCompat compat) {
        return compat.ctaShimmer;
    }

    public static final int getCtaElevation(ArmadaViewCompat compat) {
        return compat.ctaElevation;
    }
}
