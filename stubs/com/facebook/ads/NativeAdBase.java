// Stand-in for Facebook Audience Network's NativeAdBase: a plain local native ad (title, body, call-to-action, solid image).
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import standin.PlainAd;

public abstract class NativeAdBase implements Ad {
    final Context context;
    final PlainAd plain;
    NativeAdListener listener;
    boolean loaded;
    boolean destroyed;
    private View registered;

    /** An ad image: the stand-in's are solid placeholders with no address. */
    public static class Image {
        private final int width;
        private final int height;

        Image(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    NativeAdBase(Context context, String placementId) {
        this.context = context;
        this.plain = new PlainAd("Audience Network", placementId);
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        PlainAd.post(() -> {
            if (destroyed) return;
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(this);
                listener.onMediaDownloaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public Image getAdIcon() {
        return loaded ? new Image(100, 100) : null;
    }

    public Image getAdCoverImage() {
        return loaded ? new Image(1200, 628) : null;
    }

    public String getAdHeadline() {
        return loaded ? plain.title : null;
    }

    public String getAdBodyText() {
        return loaded ? plain.body : null;
    }

    public String getAdCallToAction() {
        return loaded ? plain.callToAction : null;
    }

    public String getAdChoicesLinkUrl() {
        return null;
    }

    void register(View view) {
        unregisterView();
        registered = view;
        view.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(this); });
        if (listener != null) listener.onLoggingImpression(this);
    }

    public void unregisterView() {
        if (registered != null) {
            registered.setOnClickListener(null);
            registered = null;
        }
    }

    @Override
    public void destroy() {
        unregisterView();
        destroyed = true;
        loaded = false;
    }
}
