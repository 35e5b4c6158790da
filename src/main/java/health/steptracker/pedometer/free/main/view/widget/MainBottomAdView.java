/*
 * A bottom ad slot for the main screen that shows either a native ad or an empty placeholder card
 * with three bars that pulse while loading. The constructor inflates the layout, reads adsIndex
 * from XML, builds the bar animators and calls loadAd. loadAd maps adsIndex to a tab id and asks
 * AdHelper for a native ad, passing a loading callback and a result callback that both drive which
 * state is shown. The shared fields adShowPending and loadCount let a 6-second timeout fall back
 * to the placeholder when a load never reports back. Clicking the placeholder releases and reloads
 * the ad, and detaching releases the poster and stops the animators.
 */
package health.steptracker.pedometer.free.main.view.widget;

import pro.health.steptracker.pedometer.free.R;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewKt;

import com.gardavio.android.armada.compat.ArmadaViewCompat;
import com.dorvitec.business.func.fluyt.WKBaseFluytView;

import app.ads.AdHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.ads.PosterLoader;
import app.ads.TabIdHelper;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MainBottomAdView extends FrameLayout {

    public static final Companion Companion = new Companion(null);

    /**
     * True from the loading callback until the result callback; the timeout only acts while it is
     * still set.
     */
    private boolean adShowPending;

    /**
     * Counts load attempts. Each timeout keeps the count it started with, so an old timeout does
     * nothing once a newer load has begun.
     */
    private int loadCount;

    private final WKBaseFluytView adView;

    private final View adCardView;

    private final View firstBar;

    private final View middleBar;

    private final View lastBar;

    private final View detailViewFirst;

    private final View detailViewSecond;

    private ObjectAnimator firstBarAnimator;

    private ObjectAnimator middleBarAnimator;

    private ObjectAnimator lastBarAnimator;

    /**
     * Called after a placeholder click has started a reload; set to null on detach.
     */
    private Function0<Unit> emptyAdCardClickListener;

    /**
     * A negative value means no ad slot: loadAd then shows only the placeholder and releaseAd does
     * nothing.
     */
    private int adsIndex = -1;

    public MainBottomAdView(Context context) {
        // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0.
        this(context, null, 0, 6, null);
    }

    public MainBottomAdView(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and only defaults defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
    }

    // Bits of mask select the default value for the attribute set (2) and the style attribute (4).
    public MainBottomAdView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public MainBottomAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated into this view before the findViewById calls below can find
        // the bars and the cards.
        View.inflate(context, pro.health.steptracker.pedometer.free.R.layout.ex, (ViewGroup) this);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MainBottomAdView);
        // Without the attribute, the default -1 stays, so the loadAd at the end of the constructor
        // only shows the placeholder. A later setAdsIndex is used by the next loadAd, which a
        // placeholder click starts.
        adsIndex = array.getColor(0, -1);
        array.recycle();
        adView = (WKBaseFluytView) findViewById(pro.health.steptracker.pedometer.free.R.id.ba);
        adCardView = findViewById(pro.health.steptracker.pedometer.free.R.id.fz);
        firstBar = findViewById(pro.health.steptracker.pedometer.free.R.id.g3);
        middleBar = findViewById(pro.health.steptracker.pedometer.free.R.id.g1);
        lastBar = findViewById(pro.health.steptracker.pedometer.free.R.id.fy);
        detailViewFirst = findViewById(pro.health.steptracker.pedometer.free.R.id.g0);
        detailViewSecond = findViewById(pro.health.steptracker.pedometer.free.R.id.g2);
        // Must follow the bar lookups, because a bar that is not found gets no animator.
        createAnimators();
        adCardView.setOnClickListener((View.OnClickListener) new MainBottomAdView$1(this));
        loadAd();
    }

    public final void setOnEmptyAdCardClickListener(Function0<Unit> listener) {
        this.emptyAdCardClickListener = listener;
    }

    /**
     * Does not reload by itself; the new index is used by the next loadAd and releaseAd.
     */
    public final void setAdsIndex(int adsIndex) {
        this.adsIndex = adsIndex;
    }

    private final void loadAd() {
        if (adsIndex < 0) {
            setAdVisibility(false);
            return;
        }
        // Stopping and retinting first makes bars that an earlier load left mid-pulse start again
        // from the base color.
        stopAnimations();
        tintLoadingBars();
        // Loading callback: it disables the card so clicks are ignored during the load, shows the
        // card with pulsing bars, hides the ad view and the detail views, marks the load pending
        // and arms the timeout.
        final class AdLoadAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                showLoading();
                return Unit.INSTANCE;
            }

            public final void showLoading() {
                View cardView = MainBottomAdView.access$getAdCardView(MainBottomAdView.this);
                if (cardView != null) {
                    cardView.setEnabled(false);
                }
                View cardView2 = MainBottomAdView.access$getAdCardView(MainBottomAdView.this);
                if (cardView2 != null) {
                    ViewKt.setVisible(cardView2, true);
                }
                MainBottomAdView.access$callStartAnimations(MainBottomAdView.this);
                WKBaseFluytView adView = MainBottomAdView.access$getAdView(MainBottomAdView.this);
                if (adView != null) {
                    ViewKt.setVisible((View) adView, false);
                }
                MainBottomAdView.access$callSetLoadingBarsVisible(MainBottomAdView.this, true);
                MainBottomAdView.access$callSetSecondaryGroupVisible(MainBottomAdView.this, false);
                MainBottomAdView.access$setAdShowPending(MainBottomAdView.this, true);
                WKBaseFluytView adView2 = MainBottomAdView.access$getAdView(MainBottomAdView.this);
                if (adView2 != null) {
                    // Hide the ad if no result arrived within 6 seconds.
                    final int load = ++MainBottomAdView.this.loadCount;
                    // Example: a first load sets loadCount to 1 and a second load within 6 seconds
                    // sets it to 2, so the first runnable sees 1 != 2 and leaves the second load
                    // alone. A runnable for the latest load still does nothing if the result
                    // callback has already cleared adShowPending.
                    adView2.postDelayed((Runnable) new Runnable() {
                        @Override
                        public final void run() {
                            if (load == MainBottomAdView.this.loadCount
                                    && MainBottomAdView.access$isAdShowPending(MainBottomAdView.this)) {
                                MainBottomAdView.access$callSetAdVisibility(MainBottomAdView.this, false);
                            }
                        }
                    }, 6000L);
                }
            }

            AdLoadAction() {
                super(0);
            }
        }
        // Result callback: it clears the pending flag so the timeout stands down, then shows the
        // ad when loaded is true or falls back to the placeholder when it is false.
        final class AdResultCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                invoke(((Boolean) o).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean loaded) {
                MainBottomAdView.access$setAdShowPending(MainBottomAdView.this, false);
                MainBottomAdView.access$callSetAdVisibility(MainBottomAdView.this, loaded);
            }

            AdResultCallback() {
                super(1);
            }
        }
        // The tab id from adsIndex is the same one releaseAd later removes. The ad is bound into
        // adView with the large-icon template, loadNativeAd's default (mask bit 4).
        AdHelper.loadNativeAd$default(AdHelper.instance, TabIdHelper.instance.getTabId(adsIndex), (ArmadaViewCompat) adView,
                null,
                (Function0) new AdLoadAction(), (Function1) new AdResultCallback(), null, 36, null);
    }

    /**
     * These static access$ methods let the nested callbacks and the click listener reach this
     * view's private fields and methods.
     */
    public static final void access$callSetAdVisibility(MainBottomAdView view, boolean visible) {
        view.setAdVisibility(visible);
    }

    public static final void access$callSetLoadingBarsVisible(MainBottomAdView view, boolean visible) {
        view.setLoadingBarsVisible(visible);
    }

    public static final void access$callSetSecondaryGroupVisible(MainBottomAdView view, boolean visible) {
        view.setSecondaryGroupVisible(visible);
    }

    public static final boolean access$isAdShowPending(MainBottomAdView view) {
        return view.adShowPending;
    }

    public static final Function0 access$getEmptyAdCardClickListener(MainBottomAdView view) {
        return view.emptyAdCardClickListener;
    }

    public static final WKBaseFluytView access$getAdView(MainBottomAdView view) {
        return view.adView;
    }

    public static final void access$callLoadAd(MainBottomAdView view) {
        view.loadAd();
    }

    public static final void access$callReleaseAd(MainBottomAdView view) {
        view.releaseAd();
    }

    public static final void access$setAdShowPending(MainBottomAdView view, boolean adShowPending) {
        view.adShowPending = adShowPending;
    }

    public static final View access$getAdCardView(MainBottomAdView view) {
        return view.adCardView;
    }

    public static final void access$callStartAnimations(MainBottomAdView view) {
        view.startAnimations();
    }

    /**
     * Switches between the two states. true shows only the ad view; false hides it and shows the
     * enabled card, the still bars and the detail views.
     */
    private final void setAdVisibility(boolean visible) {
        stopAnimations();
        WKBaseFluytView adView = this.adView;
        if (adView != null) {
            ViewKt.setVisible((View) adView, visible);
        }
        setLoadingBarsVisible(!visible);
        setSecondaryGroupVisible(!visible);
        // cancel() leaves each bar at whatever color it had reached, so the bars are reset to the
        // base color here.
        tintLoadingBars();
        View cardView = adCardView;
        if (cardView != null) {
            ViewKt.setVisible(cardView, !visible);
        }
        View cardView2 = adCardView;
        if (cardView2 != null) {
            cardView2.setEnabled(true);
        }
    }

    private final void setLoadingBarsVisible(boolean visible) {
        View firstBar = this.firstBar;
        if (firstBar != null) {
            ViewKt.setVisible(firstBar, visible);
        }
        View middleBar = this.middleBar;
        if (middleBar != null) {
            ViewKt.setVisible(middleBar, visible);
        }
        View lastBar = this.lastBar;
        if (lastBar != null) {
            ViewKt.setVisible(lastBar, visible);
        }
    }

    private final void setSecondaryGroupVisible(boolean visible) {
        View detailViewFirst = this.detailViewFirst;
        if (detailViewFirst != null) {
            ViewKt.setVisible(detailViewFirst, visible);
        }
        View detailViewSecond = this.detailViewSecond;
        if (detailViewSecond != null) {
            ViewKt.setVisible(detailViewSecond, visible);
        }
    }

    /**
     * Sets every bar to the start color of the bar animators.
     */
    private final void tintLoadingBars() {
        int color = ContextCompat.getColor(getContext(), pro.health.steptracker.pedometer.free.R.color.fz);
        View firstBar = this.firstBar;
        if (firstBar != null) {
            firstBar.setBackgroundColor(color);
        }
        View middleBar = this.middleBar;
        if (middleBar != null) {
            middleBar.setBackgroundColor(color);
        }
        View lastBar = this.lastBar;
        if (lastBar != null) {
            lastBar.setBackgroundColor(color);
        }
    }

    /**
     * Each bar gets its own animator from the fz color to the fy color. A bar missing from the
     * layout gets none, and both start and stop skip it.
     */
    private final void createAnimators() {
        int startColor = ContextCompat.getColor(getContext(), pro.health.steptracker.pedometer.free.R.color.fz);
        int endColor = ContextCompat.getColor(getContext(), pro.health.steptracker.pedometer.free.R.color.fy);
        View firstBar = this.firstBar;
        firstBarAnimator = firstBar != null ? createColorAnimator(firstBar, startColor, endColor) : null;
        View middleBar = this.middleBar;
        middleBarAnimator = middleBar != null ? createColorAnimator(middleBar, startColor, endColor) : null;
        View lastBar = this.lastBar;
        lastBarAnimator = lastBar != null ? createColorAnimator(lastBar, startColor, endColor) : null;
    }

    private final ObjectAnimator createColorAnimator(View view, int startColor, int endColor) {
        // The property name makes the animator call setBackgroundColor on the view. ArgbEvaluator
        // blends each color channel separately; blending the raw int would pass through unrelated
        // colors.
        ObjectAnimator animator = ObjectAnimator.ofInt(view, "backgroundColor", new int[]{startColor, endColor});
        animator.setEvaluator(new ArgbEvaluator());
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(800L);
        // Repeats forever and reverses, so one full pulse out and back takes 2 × 800
        // = 1600 ms. Only cancel() stops it.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        return animator;
    }

    /**
     * Called only from the loading callback. The infinite loops end through stopAnimations, which
     * setAdVisibility, loadAd and the detach path call.
     */
    private final void startAnimations() {
        ObjectAnimator firstBarAnimator = this.firstBarAnimator;
        if (firstBarAnimator != null) {
            firstBarAnimator.start();
        }
        ObjectAnimator middleBarAnimator = this.middleBarAnimator;
        if (middleBarAnimator != null) {
            middleBarAnimator.start();
        }
        ObjectAnimator lastBarAnimator = this.lastBarAnimator;
        if (lastBarAnimator != null) {
            lastBarAnimator.start();
        }
    }

    private final void stopAnimations() {
        ObjectAnimator firstBarAnimator = this.firstBarAnimator;
        if (firstBarAnimator != null) {
            firstBarAnimator.cancel();
        }
        ObjectAnimator middleBarAnimator = this.middleBarAnimator;
        if (middleBarAnimator != null) {
            middleBarAnimator.cancel();
        }
        ObjectAnimator lastBarAnimator = this.lastBarAnimator;
        if (lastBarAnimator != null) {
            lastBarAnimator.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseAd();
        stopAnimations();
        emptyAdCardClickListener = (Function0) null;
    }

    /**
     * Removes the poster under the same tab id that loadAd used for this adsIndex.
     */
    private final void releaseAd() {
        if (adsIndex >= 0) {
            PosterLoader.INSTANCE.removePoster(TabIdHelper.instance.getTabId(adsIndex));
        }
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
