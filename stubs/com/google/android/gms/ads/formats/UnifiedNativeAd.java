// Stand-in for Google Mobile Ads (19.x) UnifiedNativeAd: a plain local native ad (title, body, call-to-action, solid image).
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.AdListener;

import java.util.Collections;
import java.util.List;

import standin.PlainAd;

public class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    final PlainAd plain;
    final AdListener listener;
    private final NativeAd.Image image;
    private boolean destroyed;

    public UnifiedNativeAd(Context context, PlainAd plain, AdListener listener) {
        this.plain = plain;
        this.listener = listener;
        final Uri uri = PlainAd.imageUri(context);
        this.image = new NativeAd.Image() {
            @Override
            public Drawable getDrawable() {
                return plain.image();
            }

            @Override
            public Uri getUri() {
                return uri;
            }
        };
    }

    public String getHeadline() {
        return destroyed ? null : plain.title;
    }

    public String getBody() {
        return destroyed ? null : plain.body;
    }

    public String getCallToAction() {
        return destroyed ? null : plain.callToAction;
    }

    public NativeAd.Image getIcon() {
        return destroyed ? null : image;
    }

    public List<NativeAd.Image> getImages() {
        return destroyed ? Collections.emptyList() : Collections.singletonList(image);
    }

    public void destroy() {
        destroyed = true;
    }
}
