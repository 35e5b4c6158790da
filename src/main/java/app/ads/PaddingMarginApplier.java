/*
 * Switches an ad container between two remembered layouts. applyDefault and applyOriginal each
 * snapshot the container's padding and margins into their own fields on their first call, and
 * restore that snapshot on every call. Ads implementing VisibilityCallback instead get zero
 * horizontal padding and zero horizontal margins, keeping the snapshot's vertical margins and the
 * container's current vertical padding. Margins are rewritten, followed by setLayoutParams, only
 * when they differ from the target.
 */
package app.ads;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import kotlin.jvm.internal.Intrinsics;

public final class PaddingMarginApplier {
    /**
     * Captured on the first applyDefault call and never refreshed, so later changes to the
     * container's own padding are overwritten.
     */
    private Rect defaultPadding;
    /**
     * Counterparts captured on the first applyOriginal call, independently of the default pair, so
     * each pair reflects the container as it was when its own method first ran.
     */
    private Rect originalPadding;
    private Rect defaultMargin;
    private Rect originalMargin;
    /**
     * Call this with the same container each time: the snapshots are not tied to a view, so
     * passing a different container applies the first container's values to it.
     */
    public final void applyDefault(View adContainer, EmbeddedAd ad) {
        Intrinsics.checkNotNullParameter(adContainer, StringDecoder.decryptString(""));
        Intrinsics.checkNotNullParameter(ad, StringDecoder.decryptString(""));
        Rect defaultMarginLocal;
        ViewGroup.LayoutParams params;
        if (this.defaultPadding == null) {
            this.defaultPadding = new Rect();
            defaultMarginLocal = this.defaultPadding;
            if (defaultMarginLocal == null) {
                Intrinsics.throwNpe();
            }
            // Start and end padding are read through ViewCompat and stored in left and right; top
            // and bottom come straight from the view.
            defaultMarginLocal.left = ViewCompat.getPaddingStart(adContainer);
            defaultMarginLocal = this.defaultPadding;
            if (defaultMarginLocal == null) {
                Intrinsics.throwNpe();
            }
            defaultMarginLocal.right = ViewCompat.getPaddingEnd(adContainer);
            defaultMarginLocal.top = adContainer.getPaddingTop();
            defaultMarginLocal.bottom = adContainer.getPaddingBottom();
        }

        if (this.defaultMargin == null) {
            params = adContainer.getLayoutParams();
            // The container must already have layout params on the first call, or this check
            // throws. Params without margins snapshot as an all-zero Rect.
            Intrinsics.checkNotNullExpressionValue(params, StringDecoder.decryptString(""));
            this.defaultMargin = this.readMargins(params);
        }

        if (ad instanceof VisibilityCallback) {
            // Only left and right padding are zeroed; top and bottom keep the container's current
            // values, not the snapshot's.
            adContainer.setPadding(0, adContainer.getPaddingTop(), 0, adContainer.getPaddingBottom());
            params = adContainer.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                defaultMarginLocal = this.defaultMargin;
                if (defaultMarginLocal == null) {
                    Intrinsics.throwNpe();
                }

                int marginTop = defaultMarginLocal.top;
                defaultMarginLocal = this.defaultMargin;
                if (defaultMarginLocal == null) {
                    Intrinsics.throwNpe();
                }

                // The target keeps the snapshot's top and bottom margins but zeroes the sides.
                // Example: with a snapshot of (16, 8, 16, 8) and current margins equal to it, the
                // target is (0, 8, 0, 8). That differs, so the margins are set and setLayoutParams
                // requests a new layout; a second call finds them equal and skips the write.
                Rect expectedMargin = new Rect(0, marginTop, 0, defaultMarginLocal.bottom);
                if (!Intrinsics.areEqual(expectedMargin, this.readMargins(params))) {
                    ((ViewGroup.MarginLayoutParams)params).setMargins(0, this.defaultMargin.top, 0, this.defaultMargin.bottom);
                    adContainer.setLayoutParams(params);
                }
            }
        } else {
            defaultMarginLocal = this.defaultPadding;
            if (defaultMarginLocal == null) {
                Intrinsics.throwNpe();
            }

            int left = defaultMarginLocal.left;
            defaultMarginLocal = this.defaultPadding;
            if (defaultMarginLocal == null) {
                Intrinsics.throwNpe();
            }

            int top = defaultMarginLocal.top;
            defaultMarginLocal = this.defaultPadding;
            if (defaultMarginLocal == null) {
                Intrinsics.throwNpe();
            }

            int right = defaultMarginLocal.right;
            defaultMarginLocal = this.defaultPadding;
            if (defaultMarginLocal == null) {
                Intrinsics.throwNpe();
            }

            // The whole padding snapshot is restored, including sides that a VisibilityCallback ad
            // zeroed earlier.
            adContainer.setPadding(left, top, right, defaultMarginLocal.bottom);
            params = adContainer.getLayoutParams();
            // Skipping the write when margins already match avoids an extra setLayoutParams and
            // the layout pass it requests. Non-margin params are left alone.
            if (params instanceof ViewGroup.MarginLayoutParams && !Intrinsics.areEqual(this.readMargins(params), this.defaultMargin)) {
                defaultMarginLocal = this.defaultMargin;
                if (defaultMarginLocal == null) {
                    Intrinsics.throwNpe();
                }

                left = defaultMarginLocal.left;
                defaultMarginLocal = this.defaultMargin;
                if (defaultMarginLocal == null) {
                    Intrinsics.throwNpe();
                }

                top = defaultMarginLocal.top;
                defaultMarginLocal = this.defaultMargin;
                if (defaultMarginLocal == null) {
                    Intrinsics.throwNpe();
                }

                right = defaultMarginLocal.right;
                defaultMarginLocal = this.defaultMargin;
                if (defaultMarginLocal == null) {
                    Intrinsics.throwNpe();
                }

                ((ViewGroup.MarginLayoutParams)params).setMargins(left, top, right, defaultMarginLocal.bottom);
                adContainer.setLayoutParams(params);
            }
        }

    }

    public final void applyOriginal(View adContainer, EmbeddedAd ad) {
        Intrinsics.checkNotNullParameter(adContainer, StringDecoder.decryptString(""));
        Intrinsics.checkNotNullParameter(ad, StringDecoder.decryptString(""));
        Rect originalMarginLocal;
        ViewGroup.LayoutParams params;
        if (this.originalPadding == null) {
            this.originalPadding = new Rect();
            originalMarginLocal = this.originalPadding;
            if (originalMarginLocal == null) {
                Intrinsics.throwNpe();
            }

            originalMarginLocal.left = ViewCompat.getPaddingStart(adContainer);
            originalMarginLocal = this.originalPadding;
            if (originalMarginLocal == null) {
                Intrinsics.throwNpe();
            }

            originalMarginLocal.right = ViewCompat.getPaddingEnd(adContainer);
            originalMarginLocal.top = adContainer.getPaddingTop();
            originalMarginLocal.bottom = adContainer.getPaddingBottom();
        }

        if (this.originalMargin == null) {
            this.originalMargin = new Rect();
            params = adContainer.getLayoutParams();
            Intrinsics.checkNotNullExpressionValue(params, StringDecoder.decryptString(""));
            // As with the default margin, this stays an all-zero Rect when the container's params
            // carry no margins.
            this.originalMargin = this.readMargins(params);
        }

        if (ad instanceof VisibilityCallback) {
            // Same side-zeroing as in applyDefault, but measured against the original margin
            // snapshot.
            adContainer.setPadding(0, adContainer.getPaddingTop(), 0, adContainer.getPaddingBottom());
            params = adContainer.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                originalMarginLocal = this.originalMargin;
                if (originalMarginLocal == null) {
                    Intrinsics.throwNpe();
                }

                int marginTop = originalMarginLocal.top;
                originalMarginLocal = this.originalMargin;
                if (originalMarginLocal == null) {
                    Intrinsics.throwNpe();
                }

                Rect expectedMargin = new Rect(0, marginTop, 0, originalMarginLocal.bottom);
                if (!Intrinsics.areEqual(expectedMargin, this.readMargins(params))) {
                    ((ViewGroup.MarginLayoutParams)params).setMargins(0, this.originalMargin.top, 0, this.originalMargin.bottom);
                    adContainer.setLayoutParams(params);
                }
            }
        } else {
            originalMarginLocal = this.originalPadding;
            if (originalMarginLocal == null) {
                Intrinsics.throwNpe();
            }

            int left = originalMarginLocal.left;
            originalMarginLocal = this.originalPadding;
            if (originalMarginLocal == null) {
                Intrinsics.throwNpe();
            }

            int top = originalMarginLocal.top;
            originalMarginLocal = this.originalPadding;
            if (originalMarginLocal == null) {
                Intrinsics.throwNpe();
            }

            int right = originalMarginLocal.right;
            originalMarginLocal = this.originalPadding;
            if (originalMarginLocal == null) {
                Intrinsics.throwNpe();
            }

            // Restores the original padding snapshot in full, undoing any zeroed sides.
            adContainer.setPadding(left, top, right, originalMarginLocal.bottom);
            params = adContainer.getLayoutParams();
            // Restores the original margins only when the current ones differ. For example, a
            // container left at (0, 8, 0, 8) by a VisibilityCallback ad, with an original of (16,
            // 8, 16, 8), gets its sides back.
            if (params instanceof ViewGroup.MarginLayoutParams && !Intrinsics.areEqual(this.readMargins(params), this.originalMargin)) {
                originalMarginLocal = this.originalMargin;
                if (originalMarginLocal == null) {
                    Intrinsics.throwNpe();
                }

                left = originalMarginLocal.left;
                originalMarginLocal = this.originalMargin;
                if (originalMarginLocal == null) {
                    Intrinsics.throwNpe();
                }

                top = originalMarginLocal.top;
                originalMarginLocal = this.originalMargin;
                if (originalMarginLocal == null) {
                    Intrinsics.throwNpe();
                }

                right = originalMarginLocal.right;
                originalMarginLocal = this.originalMargin;
                if (originalMarginLocal == null) {
                    Intrinsics.throwNpe();
                }

                ((ViewGroup.MarginLayoutParams)params).setMargins(left, top, right, originalMarginLocal.bottom);
                adContainer.setLayoutParams(params);
            }
        }

    }

    /**
     * Copies the four margins into a new Rect. Params without margin support yield an all-zero
     * Rect, so the Rect equality checks against a snapshot still work.
     */
    private final Rect readMargins(ViewGroup.LayoutParams params) {
        Rect rect = new Rect();
        if (!(params instanceof ViewGroup.MarginLayoutParams)) {
            return rect;
        } else {
            ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams)params;
            rect.left = mp.leftMargin;
            rect.top = mp.topMargin;
            rect.right = mp.rightMargin;
            rect.bottom = mp.bottomMargin;
            return rect;
        }
    }
}
