/*
 * Hosts one native ad inside a FrameLayout. bindEmbeddedAd or bindNativeAd tears down the previous
 * ad, then inflateAdView gets a root view through getAdRootView, lets the ad bind into it, applies
 * the stored colours and drawables to the binder's child views, adds it and may start a shimmer
 * animation. Style fields come from loadDefaultStyles in the attribute constructors or from
 * setMaterialViewStyle, and are read only at inflation time, so they must be set before binding.
 * Shimmer state is shared by inflateAdView, startShimmer and stopShimmer, and follows window
 * attach and detach. Every touch is also fed to a gesture detector that reports single-tap
 * positions as percentages to MediationManager.analyticsListener.
 */
package com.gardavio.android.armada.core;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import pro.health.steptracker.pedometer.free.R;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.gardavio.android.armada.shimmer.ArmadaGleamView;

import app.ads.AdViewBinder;
import app.ads.AdViewProvider;
import app.ads.AdWrapper;
import app.ads.Decryptor;
import app.ads.EmbeddedAd;
import app.ads.EventTracker;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import app.ads.MediationManager;
import app.ads.Measurement;
import app.ads.NativeAd2;
import app.ads.NativeTemplate;
import app.ads.ResourceSet;
import app.ads.ShimmerAdView;
import app.ads.ShimmerAnimator;
import app.ads.VisibilityCallback;

import java.util.HashMap;
import java.util.Map;
import kotlin.reflect.KProperty;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class ArmadaView extends FrameLayout implements ShimmerAdView {

    /**
     * Property reference for the lazy rootViews delegate; getMRootViewHashMap reads its first
     * entry.
     */
    static final KProperty[] delegates = {
            (KProperty) Reflection.property1(
                    new PropertyReference1Impl(
                            Reflection.getOrCreateKotlinClass(ArmadaView.class),
                            Decryptor.decryptString(""),
                            Decryptor.decryptString("")))};

    /**
     * Animator created in inflateAdView and set to null whenever a new ad is bound; it is kept so
     * startShimmer can restart it and stopShimmer can cancel it.
     */
    private ShimmerAnimator shimmer;
    /**
     * The unwrapped ad currently shown; for an AdWrapper this holds getWrapped(), not the wrapper.
     */
    private NativeAd2 nativeAd;
    /**
     * Root of the bound ad layout, replaced by whatever bindAdView returns; startShimmer searches
     * it for the shimmer view.
     */
    private View adRootView;
    private AdViewBinder viewBinder;

    // Root views cached per layout id, reused when rootViewCached is set
    private final Lazy rootViews =
            LazyKt.lazy(new Function0<HashMap<Integer, View>>() {

                @Override
                public HashMap<Integer, View> invoke() {
                    return new HashMap<>();
                }
            });

    /**
     * Gates both creating a shimmer in inflateAdView and running it in startShimmer; false after
     * loadDefaultStyles, otherwise taken from ResourceSet.isTinted.
     */
    private boolean shimmerEnabled;
    private boolean rootViewCached;
    private int titleColor;
    private int descriptionColor;
    private int ctaTextColor;
    /**
     * Elevation in pixels for the CTA view, applied only when greater than zero.
     */
    private int ctaElevation;
    private int tagTextColor;
    private Drawable iconBackground;
    private Drawable materialBackground;
    private Drawable ctaBackground;
    private Drawable titleBarBackground;
    private Drawable tagBackground;
    /**
     * Optional shimmer settings: duration and repeat count are read at inflation, alpha in
     * startShimmer; null leaves the ShimmerAnimator defaults.
     */
    private Measurement shimmerParam;

    /**
     * Only observes touches: every callback returns false or nothing, so dispatchTouchEvent still
     * delivers events to the ad's own click handling.
     */
    private final GestureDetector gestureDetector = new GestureDetector(new GestureDetector.OnGestureListener() {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            Intrinsics.checkNotNullParameter(e, Decryptor.decryptString(""));
            View view = ArmadaView.this;
            float width = view.getWidth();
            float height = view.getHeight();
            NativeAd2 nAd = nativeAd;
            // A positive size guards the divisions below, and nothing is reported without a bound
            // ad or a listener.
            if (width > 0 && height > 0 && nAd != null &&
                    MediationManager.analyticsListener != null) {
                float widthRatio = e.getX() / width;
                float heightRatio = e.getY() / height;
                // Position becomes an integer percentage truncated toward zero: a tap at x=270 in
                // a 540-pixel-wide view gives 50, and a tap at x=539 gives 99.
                int xType = (int) (widthRatio * 100);
                int yType = (int) (heightRatio * 100);
                Map<String, Object> eventData = new HashMap<>();
                eventData.put(Decryptor.decryptString(""), nAd.getAdSource());
                eventData.put(Decryptor.decryptString(""), nAd.getAdId());
                eventData.put(Decryptor.decryptString(""), xType);
                eventData.put(Decryptor.decryptString(""), yType);
                EventTracker tracker = MediationManager.analyticsListener;
                if (tracker != null) {
                    tracker.trackError(Decryptor.decryptString(""), eventData);
                }
            }

            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            Intrinsics.checkNotNullParameter(e, Decryptor.decryptString(""));
            return false;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Intrinsics.checkNotNullParameter(e1, Decryptor.decryptString(""));
            Intrinsics.checkNotNullParameter(e2, Decryptor.decryptString(""));
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            Intrinsics.checkNotNullParameter(e, Decryptor.decryptString(""));
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            Intrinsics.checkNotNullParameter(e1, Decryptor.decryptString(""));
            Intrinsics.checkNotNullParameter(e2, Decryptor.decryptString(""));
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            Intrinsics.checkNotNullParameter(e, Decryptor.decryptString(""));
        }
    });

    /*constructor region*/
    public ArmadaView(Context context) {
        // This constructor skips loadDefaultStyles, so colours stay 0 and drawables stay null
        // until setMaterialViewStyle is called.
        super(context);
        Intrinsics.checkNotNullParameter(context, Decryptor.decryptString(""));
    }

    public ArmadaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, Decryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(attrs, Decryptor.decryptString(""));
        // Loads the built-in colours and drawables so that an ad bound without
        // setMaterialViewStyle still gets a style.
        loadDefaultStyles(context);
    }

    public ArmadaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, Decryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(attrs, Decryptor.decryptString(""));
        loadDefaultStyles(context);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Icon and title-bar backgrounds are not set here and stay null, so inflation clears those
     * backgrounds. If a resource is missing, the exception is printed and the fields after it keep
     * their previous values; the flags below are reset either way.
     */
    private void loadDefaultStyles(Context context) {
        Resources resources = context.getResources();
        try {
            titleColor = resources.getColor(R.color.white_ad_text_color);
            descriptionColor =
                    resources.getColor(R.color.white_ad_text_color);
            ctaTextColor = resources.getColor(R.color.white_ad_cta_color);
            materialBackground =
                    resources.getDrawable(R.drawable.white_material_bg);
            ctaBackground =
                    resources.getDrawable(R.drawable.white_material_cta_bg);
            tagBackground =
                    resources.getDrawable(R.drawable.material_tag_bg);
            tagTextColor =
                    resources.getColor(R.color.material_tag_text_color);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        shimmerEnabled = false;
        rootViewCached = false;
        ctaElevation = 0;
    }

    @Override
    public void setMaterialViewStyle(ResourceSet resourceSet) {
        Intrinsics.checkNotNullParameter(resourceSet, Decryptor.decryptString(""));
        try {
            titleColor = resourceSet.getFocusedColor();
            descriptionColor = resourceSet.getPressedColor();
            ctaTextColor = resourceSet.getDisabledColor();
            iconBackground = resourceSet.getFocusedDrawable();
            materialBackground = resourceSet.getPressedDrawable();
            ctaBackground = resourceSet.getNormalDrawable();
            titleBarBackground = resourceSet.getDisabledDrawable();
            tagBackground = resourceSet.getSelectedDrawable();
            tagTextColor = resourceSet.getSelectedColor();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // isTinted switches the shimmer on, and the normal colour value is used as CTA elevation
        // in pixels, so 0 or less means no elevation.
        shimmerEnabled = resourceSet.isTinted();
        ctaElevation = resourceSet.getNormalColor();
    }

    @Override
    public void setRootViewCached(boolean isRootViewCached) {
        // Takes effect at the next getAdRootView call; views already cached stay in the map when
        // caching is turned off.
        this.rootViewCached = isRootViewCached;
    }

    @Override
    public boolean bindEmbeddedAd(EmbeddedAd embeddedAd, String layoutName) {
        Intrinsics.checkNotNullParameter(embeddedAd, Decryptor.decryptString(""));
        Intrinsics.checkNotNullParameter(layoutName, Decryptor.decryptString(""));
        for (NativeTemplate nativeTemplate : NativeTemplate.values()) {
            if (Intrinsics.areEqual(nativeTemplate.getTemplateName(), layoutName)) {
                return bindNativeAd(embeddedAd, nativeTemplate);
            }
        }

        return false;
    }

    /**
     * Returns true when the view shows the ad, and false for a null ad, a failed inflation or a
     * missing resource.
     */
    public final boolean bindNativeAd(EmbeddedAd embeddedAd, AdViewBinder viewBinder) {
        Intrinsics.checkNotNullParameter(viewBinder, Decryptor.decryptString(""));
        // The same ad and binder means the current views already match, so nothing is rebuilt and
        // style changes made since then are not applied. Because nativeAd holds the unwrapped ad,
        // passing the same AdWrapper again does not match and the views are rebuilt.
        if (nativeAd == embeddedAd && this.viewBinder == viewBinder) {
            return true;
        }

        // Resets the media view of the outgoing layout before its views are removed.
        ArmadaMdView mediaView = findViewById(R.id.banner);
        if (mediaView != null) {
            mediaView.reset();
        }

        if (nativeAd != null && nativeAd != embeddedAd) {
            // The outgoing ad gets start() before it is dropped; this is skipped when the same ad
            // is rebound with a different binder.
            nativeAd.start();
        }

        stopShimmer();
        shimmer = null;
        // Existing ad views are removed before anything is inflated, so a failed bind leaves this
        // view empty.
        removeAllViews();
        adRootView = null;

        if (embeddedAd instanceof AdWrapper) {
            nativeAd = ((AdWrapper)embeddedAd).getWrapped();
        } else {
            // Anything else must be a NativeAd2 or this cast throws; a null ad passes the cast and
            // clears nativeAd.
            nativeAd = (NativeAd2)embeddedAd;
        }

        this.viewBinder = viewBinder;
        // The binder is stored even for a null ad, so a later call with a null ad and the same
        // binder returns true through the early check.
        if (embeddedAd == null) {
            return false;
        }

        try {
            return inflateAdView();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Order matters: the media view is set up before bindAdView, and the view bindAdView returns
     * replaces adRootView and is the one styled, added and observed. Each child view is optional
     * and is skipped when the binder finds none.
     */
    private boolean inflateAdView() {
        adRootView = getAdRootView();

        AdViewBinder binder = viewBinder;
        NativeAd2 nAd = nativeAd;
        View rootView = adRootView;

        if (binder != null && nAd != null && rootView != null) {

            TextView btnView;
            ArmadaMdView mediaView = binder.getMediaView(rootView);
            binder.applyMediaFitType(rootView, nAd.getMediaAspectRatio());
            if (mediaView != null) {
                mediaView.setNativeAd(nAd, nAd.getMediaRatio(binder));
            }

            adRootView = nAd.bindAdView(rootView, (AdViewProvider) binder);

            View adView = adRootView;
            if (adView != null) {
                TextView tvTitle = binder.getTitleView(adView);
                if (tvTitle != null) {
                    tvTitle.setTextColor(titleColor);
                }

                TextView tvDes = binder.getDescriptionView(adView);
                if (tvDes != null) {
                    tvDes.setTextColor(descriptionColor);
                }

                // Null drawables clear the corresponding backgrounds rather than keeping the
                // layout's own.
                adView.setBackgroundDrawable(materialBackground);

                btnView = binder.getCTAView(adView);
                if (btnView != null) {
                    btnView.setBackgroundDrawable(ctaBackground);
                    btnView.setTextColor(ctaTextColor);
                    if (ctaElevation > 0) {
                        ViewCompat.setElevation(btnView, ctaElevation);
                    }
                }

                ImageView icon = binder.getIconView(adView);
                if (icon != null) {
                    icon.setBackgroundDrawable(iconBackground);
                }

                TextView tag = binder.getAdTagView(adView);
                if (tag != null) {
                    tag.setBackgroundDrawable(tagBackground);
                    tag.setTextColor(tagTextColor);
                }

                View titleBar = binder.getTitleBar(adView);
                if (titleBar != null) {
                    titleBar.setBackgroundDrawable(titleBarBackground);
                }

                addView(adView);

                nAd.attachObserver();

                ArmadaGleamView shimmerV = binder.getShimmerView(adView);
                // A shimmer is created only when the layout has a shimmer view and shimmer is
                // enabled; otherwise shimmer stays null from bindNativeAd and startShimmer does
                // nothing.
                if (shimmerV != null && shimmerEnabled) {
                    ShimmerAnimator am = new ShimmerAnimator();
                    if (shimmerParam != null) {
                        Measurement param = shimmerParam;
                        am.setDuration(param.getTimestamp());
                        am.setRepeatCount(param.getCount());
                    }

                    am.start(shimmerV);
                    shimmer = am;
                }

                // Ads implementing VisibilityCallback do not get bindView here; all others get it
                // with the final ad view.
                if (!(nAd instanceof VisibilityCallback)) {
                    nAd.bindView(adView);
                }

                return true;
            }
        }

        return false;
    }

    /**
     * Returns null when the ad or the binder is missing. With caching on, the cached view for the
     * ad's layout id is detached from any old parent and offered to inflate2 for reuse, and the
     * result is stored under that id, so two ads with the same layout id share one root view.
     * Without caching, a fresh view is inflated each time.
     */
    private View getAdRootView() {
        View convertView = null;

        NativeAd2 nAd = nativeAd;
        AdViewBinder binder = viewBinder;
        if (rootViewCached && nAd != null && binder != null) {
            int layoutId = nAd.getLayoutId(binder);
            View adRootView = getMRootViewHashMap().get(layoutId);
            if (adRootView != null && adRootView.getParent() != null) {
                ViewParent parent = adRootView.getParent();
                ((ViewGroup) parent).removeView(adRootView);
            }

            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, Decryptor.decryptString(""));
            // If the result already has a parent it is detached below, because inflateAdView adds
            // it with addView, which requires a parentless child.
            convertView = nAd.inflate2(context, binder, adRootView, this);

            if (convertView != null && convertView.getParent() != null) {
                ViewParent parent2 = convertView.getParent();
                ((ViewGroup)parent2).removeView(convertView);
            }

            if (convertView != null) {
                getMRootViewHashMap().put(layoutId, convertView);
            }
        } else {
            if (nAd != null && binder != null) {
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, Decryptor.decryptString(""));
                convertView = nAd.inflate2(context, binder, null, this);
            }
        }

        return convertView;
    }

    /**
     * Creates the map on first use through the lazy delegate and returns the same instance
     * afterwards.
     */
    private HashMap<Integer, View> getMRootViewHashMap() {
        Lazy lazy = rootViews;
        KProperty property = delegates[0];
        return (HashMap) lazy.getValue();
    }

    /**
     * Restarts the kept animator on the view with id cta_shimmer, applying the alpha from
     * shimmerParam first. It needs a bound layout, an animator from inflateAdView and shimmer
     * enabled, so it does nothing before the first successful bind.
     */
    public final void startShimmer() {
        View rootView = adRootView;
        ArmadaGleamView shimmerView = (ArmadaGleamView)(rootView != null ? rootView.findViewById(R.id.cta_shimmer) : null);
        if (shimmerView != null && shimmer != null && shimmerEnabled) {
            if (shimmerParam != null) {
                Measurement param = shimmerParam;
                shimmerView.setAlpha(param.getValue());
            }

            ShimmerAnimator sa = shimmer;
            if (sa != null) {
                sa.start(shimmerView);
            }

        }
    }

    /**
     * Cancels the animator but keeps it, so a later startShimmer, for example on reattach, can run
     * it again.
     */
    public final void stopShimmer() {
        ShimmerAnimator sa = shimmer;
        if (sa != null) {
            sa.cancel();
        }

    }

    @Override
    public void setShimmerParam(Measurement param) {
        Intrinsics.checkNotNullParameter(param, Decryptor.decryptString(""));
        shimmerParam = param;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the shimmer stopped on detach; on the first attach, before any bind, nothing
        // happens.
        startShimmer();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopShimmer();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, Decryptor.decryptString(""));
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }
}
