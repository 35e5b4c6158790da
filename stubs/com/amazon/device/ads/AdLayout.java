// Stand-in for Amazon Mobile Ads' AdLayout: a banner that loads and shows a plain local ad.
package com.amazon.device.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.PlainAd;

public class AdLayout extends FrameLayout implements Ad {
    private final AdSize size;
    private AdListener listener;

    public AdLayout(Context context, AdSize size) {
        super(context);
        this.size = size;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean loadAd() {
        PlainAd.post(() -> {
            removeAllViews();
            addView(new PlainAd("Amazon", size.width + "x" + size.height).view(getContext(), null));
            if (listener != null) listener.onAdLoaded(this, new AdProperties());
        });
        return true;
    }
}
