// Stand-in for Facebook Audience Network's AdView: a banner that loads and shows a plain local ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.PlainAd;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        PlainAd.post(() -> {
            if (destroyed) return;
            removeAllViews();
            addView(new PlainAd("Audience Network", placementId).view(getContext(),
                    () -> { if (listener != null) listener.onAdClicked(this); }));
            if (listener != null) listener.onAdLoaded(this);
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!destroyed && getChildCount() > 0 && listener != null) listener.onLoggingImpression(this);
    }

    @Override
    public void destroy() {
        destroyed = true;
        removeAllViews();
        listener = null;
    }
}
