/*
 * FrameLayout that renders a native ad from an AdViewHolder and an EmbeddedAd. bindNativeAd
 * applies default padding, clears the layout and wraps the holder. When the call-to-action slot is
 * a ViewGroup, it fills that slot with a media view from the ad engine, places a choice icon, has
 * the engine build the ad view, fills the text and image slots, and inserts the engine view
 * beneath the other children. Whenever the holder and the ad are both non-null, it then records an
 * impression. The static overload can substitute a default media style, chosen by a bit in a mask.
 */
package com.dorvitec.business.func.fluyt;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import app.ads.AdMediaDefaults;
import app.ads.AdSdkManager;
import app.ads.AdViewHolder;
import app.ads.EmbeddedAd;
import app.ads.MediaAdView2;
import app.ads.MissingValueException;
import app.ads.PaddingMarginApplier;
import app.ads.SecureStrings;
import app.ads.WrappedView;

/**
 * 素材布局
 */
public final class WKBaseMaterialViewCompat extends FrameLayout {

    /**
     * Created on first access by getBorderDelegate; it applies padding and margins to both this
     * layout and the call-to-action slot.
     */
    private PaddingMarginApplier borderDelegate;

    public final PaddingMarginApplier getBorderDelegate() {
        if (borderDelegate == null) {
            borderDelegate = new PaddingMarginApplier();
        }
        return borderDelegate;
    }

    public WKBaseMaterialViewCompat(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, SecureStrings.decryptString(""));
    }

    public WKBaseMaterialViewCompat(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, SecureStrings.decryptString(""));
        Intrinsics.checkNotNullParameter(attributeSet, SecureStrings.decryptString(""));
    }

    public WKBaseMaterialViewCompat(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        Intrinsics.checkNotNullParameter(context, SecureStrings.decryptString(""));
        Intrinsics.checkNotNullParameter(attributeSet, SecureStrings.decryptString(""));
    }

    /**
     * Example: a mask of 5 (binary 101) includes the 4 bit, so the default style replaces
     * mediaStyle; a mask of 3 keeps the caller's style.
     */
    public static void bindNativeAd(WKBaseMaterialViewCompat wkNativeLayout,AdViewHolder adViewHolder, EmbeddedAd embeddedAd,
                                           int mediaStyle, int defaultsMask,
                                           Object obj) {
        // bit 4 of the mask: use the default media style
        if ((defaultsMask & 4) != 0) {
            mediaStyle = AdMediaDefaults.INSTANCE.getDefaultMediaStyle();
        }
        wkNativeLayout.bindNativeAd(adViewHolder, embeddedAd, mediaStyle);
    }

    /**
     * If the holder or the ad is null, nothing happens and no impression is recorded; i2 is the
     * media style passed to the media view.
     */
    public final void bindNativeAd(AdViewHolder adViewHolder, EmbeddedAd embeddedAd, int i2) {
        View mediaBoxView;
        View bindNativeAd;
        if (adViewHolder != null && embeddedAd != null) {
            PaddingMarginApplier borderDelegate = getBorderDelegate();
            WKBaseMaterialViewCompat wkNativeLayout = this;
            borderDelegate.applyDefault(wkNativeLayout, embeddedAd);

            // Clearing the children first keeps repeated binds from stacking old ad views.
            wkNativeLayout.removeAllViews();
            final WrappedView adHolder = new WrappedView(adViewHolder);
            View callToActionView = adHolder.getCallToActionView();
            // Everything except the impression depends on this check; if the call-to-action slot
            // is missing or is not a ViewGroup, the layout stays empty.
            if (callToActionView != null && (callToActionView instanceof ViewGroup)) {
                PaddingMarginApplier borderWrapper = getBorderDelegate();
                borderWrapper.applyOriginal(callToActionView, embeddedAd);
                // The media view comes from the engine and may be null, which is why each setter
                // call is guarded; when it is null, no media is added.
                MediaAdView2 mediaAdView = AdSdkManager.INSTANCE.getEngine().getStatus();
                if (mediaAdView != null) {
                    mediaAdView.setMediaStyle(i2);
                }
                if (mediaAdView != null) {
                    mediaAdView.setEmbeddedMaterial(embeddedAd);
                }
                if (mediaAdView != null) {
                    mediaAdView.setFitType(1);
                }
                if (mediaAdView != null) {
                    mediaBoxView = mediaAdView.getView();
                } else {
                    mediaBoxView = null;
                }
                if (mediaBoxView != null) {
                    mediaBoxView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                    // The slot is read again, but it was already confirmed as a non-null ViewGroup
                    // above, so the throwing branch is not reached.
                    View callToActionBoxView = adHolder.getCallToActionView();
                    if (callToActionBoxView != null) {
                        ((ViewGroup) callToActionBoxView).addView(mediaBoxView);
                    } else {
                        throw new MissingValueException(SecureStrings.decryptString(""));
                    }
                }
                // An advertiser slot that is a ViewGroup gets the icon appended. When the raw
                // holder has no advertiser view, the icon is pinned to the bottom-end of this
                // layout and registered as the placeholder. An advertiser view that exists but is
                // not a ViewGroup gets no icon.
                View advertiserView = adHolder.getAdvertiserView();
                if (advertiserView != null && (advertiserView instanceof ViewGroup)) {
                    Context context_11 = wkNativeLayout.getContext();
                    Intrinsics.checkNotNullExpressionValue(context_11, SecureStrings.decryptString(""));
                    ImageView choiceIcon = wkNativeLayout.createChoiceIcon(context_11);
                    ((ViewGroup) advertiserView).addView((View) choiceIcon);
                } else if (adViewHolder.getAdvertiserView() == null) {
                    Context context_11 = wkNativeLayout.getContext();
                    Intrinsics.checkNotNullExpressionValue(context_11, SecureStrings.decryptString(""));
                    ImageView choiceIcon = wkNativeLayout.createChoiceIcon(context_11);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = GravityCompat.END | Gravity.BOTTOM;
                    choiceIcon.setLayoutParams(layoutParams);
                    choiceIcon.setImageResource(R.drawable.ad_choice);
                    addView((View) choiceIcon);
                    adHolder.setPlaceholder(choiceIcon);
                }
                // The engine builds the ad view, scaled to the holder's aspect ratio when it has
                // one.
                if (adHolder.hasRatio()) {
                    bindNativeAd = AdSdkManager.INSTANCE.getEngine().createViewScaled(adHolder, embeddedAd, adHolder.getAspectRatio());
                } else {
                    bindNativeAd = AdSdkManager.INSTANCE.getEngine().createView(adHolder, embeddedAd);
                }
                // When the slot returned by getAdChoicesView is a TextView, it receives
                // getAdBody().
                if ((adHolder.getAdChoicesView() != null && (adHolder.getAdChoicesView() instanceof TextView))) {
                    View adChoicesView = adHolder.getAdChoicesView();
                    if (adChoicesView != null) {
                        ((TextView) adChoicesView).setText(embeddedAd.getAdBody());
                    } else {
                        throw new MissingValueException(SecureStrings.decryptString(""));
                    }
                }
                // When the price slot is an ImageView, a clickable ad loads its image into it; for
                // a non-clickable ad the slot is hidden.
                if ((adHolder.getPriceView() != null && (adHolder.getPriceView() instanceof ImageView))) {
                    if (embeddedAd.isClickable()) {
                        View priceView = adHolder.getPriceView();
                        if (priceView != null) {
                            embeddedAd.loadImageInto((ImageView) priceView);
                        } else {
                            throw new MissingValueException(SecureStrings.decryptString(""));
                        }
                    } else {
                        View priceView = adHolder.getPriceView();
                        if (priceView != null) {
                            priceView.setVisibility(View.GONE);
                        }
                    }
                }

                // The body slot shows the ad title, and it is hidden when the title is empty.
                if ((adHolder.getBodyView() != null && (adHolder.getBodyView() instanceof TextView))) {
                    if (!TextUtils.isEmpty(embeddedAd.getAdTitle())) {
                        View bodyView = adHolder.getBodyView();
                        if (bodyView != null) {
                            ((TextView) bodyView).setText(embeddedAd.getAdTitle());
                        } else {
                            throw new MissingValueException(SecureStrings.decryptString(""));
                        }
                    } else {
                        View bodyView = adHolder.getBodyView();
                        if (bodyView != null) {
                            bodyView.setVisibility(GONE);
                        }
                    }
                }
                // The headline slot shows the call-to-action text, and it falls back to the
                // open_connection string instead of being hidden, so it always shows text.
                if ((adHolder.getHeadlineView() != null && (adHolder.getHeadlineView() instanceof TextView))) {
                    if (!TextUtils.isEmpty(embeddedAd.getCallToAction())) {
                        View headlineView = adHolder.getHeadlineView();
                        if (headlineView != null) {
                            ((TextView) headlineView).setText(embeddedAd.getCallToAction());
                        } else {
                            throw new MissingValueException(SecureStrings.decryptString(""));
                        }
                    } else {
                        View headlineView = adHolder.getHeadlineView();
                        if (headlineView != null) {
                            ((TextView) headlineView).setText(R.string.open_connection);
                        } else {
                            throw new MissingValueException(SecureStrings.decryptString(""));
                        }
                    }
                }
                // The engine view is detached from any earlier parent because Android's addView
                // throws for a view that already has one. It is added at index 0 so that it sits
                // beneath the choice icon added earlier.
                if (bindNativeAd != null) {
                    bindNativeAd.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    ViewParent parent = bindNativeAd.getParent();
                    if (parent != null && (parent instanceof ViewGroup)) {
                        ((ViewGroup) parent).removeView(bindNativeAd);
                    }
                    wkNativeLayout.addView(bindNativeAd, 0);
                }
            }
            // Recorded after all binding, whenever the holder and the ad are non-null, even when
            // the call-to-action branch was skipped.
            embeddedAd.recordImpression();
        }
    }

    /**
     * Builds a wrap-content ImageView with the ad_choice drawable; the bottom-end placement
     * replaces these layout params with FrameLayout params.
     */
    private final ImageView createChoiceIcon(Context context) {
        ImageView choiceIcon = new ImageView(context);
        choiceIcon.setLayoutParams(new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        choiceIcon.setImageResource(R.drawable.ad_choice);
        return choiceIcon;
    }
}
