// Stand-in for the myTarget SDK's NativeAd: its banner is a plain local ad; a registered view is made clickable.
package com.my.target.nativeads;

import android.content.Context;
import android.view.View;

import com.my.target.nativeads.banners.NativePromoBanner;
import com.my.target.nativeads.models.ImageData;
import com.my.target.nativeads.views.MediaAdView;

import standin.PlainAd;

public final class NativeAd {
    private final NativePromoBanner banner;

    public NativeAd(int slotId, Context context) {
        PlainAd.track(context);
        PlainAd plain = new PlainAd("myTarget", String.valueOf(slotId));
        ImageData image = new ImageData(PlainAd.imageUri(context).toString());
        this.banner = new NativePromoBanner(plain.title, plain.body, plain.callToAction, image, image);
    }

    public NativePromoBanner getBanner() {
        return banner;
    }

    public void registerView(View view) {
        view.setClickable(true);
    }

    public void unregisterView() {
    }

    public void loadImageToView(MediaAdView view) {
        view.setImageDrawable(new PlainAd("myTarget", "").image());
    }
}
