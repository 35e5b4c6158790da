/*
 * Wraps an AdViewHolder and passes most view lookups straight through, adding three behaviours.
 * The aspect ratio comes from the wrapped holder when it is an AspectRatioProvider and from a
 * shared 1.9 default otherwise. The call-to-action lookup stretches any MediaAdView2 child to fill
 * its parent. The advertiser lookup falls back to a placeholder view that setPlaceholder must
 * supply beforehand.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WrappedView implements AspectRatioProvider {
    public static final Companion Companion = new Companion(null);
    /**
     * Static, so it applies to every WrappedView whose wrapped holder gives no ratio of its own.
     */
    private static float defaultForegroundRatio = 1.9f;
    private View placeholderView;
    private final AdViewHolder wrapped;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public WrappedView(AdViewHolder wrapped2) {
        Intrinsics.checkNotNullParameter(wrapped2, StringDecryptor.decryptString(""));
        this.wrapped = wrapped2;
    }

    /**
     * True only when the wrapped holder itself implements AspectRatioProvider, which decides where
     * getAspectRatio takes its value.
     */
    public final boolean hasRatio() {
        return this.wrapped instanceof AspectRatioProvider;
    }

    @Override
    public float getAspectRatio() {
        // For example, a wrapped holder without a ratio gives 1.9, while one reporting 1.5 gives
        // 1.5.
        return hasRatio() ? ((AspectRatioProvider) this.wrapped).getAspectRatio() : defaultForegroundRatio;
    }

    @Override
    public View getStoreView() {
        return this.wrapped.getStoreView();
    }

    @Override
    public View getAdChoicesView() {
        return this.wrapped.getAdChoicesView();
    }

    @Override
    public View getPriceView() {
        return this.wrapped.getPriceView();
    }

    @Override
    public View getCallToActionView() {
        View callToActionViewTmp = this.wrapped.getCallToActionView();
        // Only a non-null ViewGroup has its children visited; any other view is returned
        // unchanged.
        if (!(callToActionViewTmp == null || !(callToActionViewTmp instanceof ViewGroup))) {
            int size = ((ViewGroup) callToActionViewTmp).getChildCount();
            for (int idx = 0; idx < size; idx++) {
                View view = ((ViewGroup) callToActionViewTmp).getChildAt(idx);
                if (view instanceof MediaAdView2) {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    if (layoutParams != null) {
                        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the media child fills the
                        // call-to-action container in both directions; a child without layout
                        // params is skipped.
                        layoutParams.width = -1;
                        layoutParams.height = -1;
                    }
                } else {
                    // Logged once for every child that is not a MediaAdView2, so a container with
                    // three such children logs three warnings.
                    AppContext.instance.logWarning(StringDecryptor.decryptString(""));
                }
            }
        }
        return callToActionViewTmp;
    }

    @Override
    public View getBodyView() {
        return this.wrapped.getBodyView();
    }

    @Override
    public View getAdvertiserView() {
        // The wrapped holder is asked twice, so its answer must stay the same between the two
        // calls.
        if (this.wrapped.getAdvertiserView() != null) {
            return this.wrapped.getAdvertiserView();
        }
        // When the wrapped holder has no advertiser view, setPlaceholder must have run first;
        // otherwise this path throws a NullPointerException.
        View it = this.placeholderView;
        if (it == null) {
            Intrinsics.throwNpe();
        }
        return it;
    }

    /**
     * The placeholder is used only when the wrapped holder returns no advertiser view, and null is
     * rejected here.
     */
    public final void setPlaceholder(View placeholder) {
        Intrinsics.checkNotNullParameter(placeholder, StringDecryptor.decryptString(""));
        this.placeholderView = placeholder;
    }

    @Override
    public View getHeadlineView() {
        return this.wrapped.getHeadlineView();
    }

    @Override
    public ImageView getIconView() {
        return this.wrapped.getIconView();
    }

    @Override
    public ImageView getImageView() {
        return this.wrapped.getImageView();
    }

    @Override
    public View getRatingView() {
        return this.wrapped.getRatingView();
    }
}
