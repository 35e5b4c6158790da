// Stand-in for Flurry Ads' FlurryAdNative: a plain local native ad whose assets carry Flurry's asset names.
package com.flurry.android.ads;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import standin.PlainAd;

public final class FlurryAdNative {
    private final Map<String, FlurryAdNativeAsset> assets = new HashMap<>();
    private View trackingView;

    public FlurryAdNative(Context context, String adSpace) {
        PlainAd plain = new PlainAd("Flurry", adSpace);
        assets.put("headline", new FlurryAdNativeAsset(plain.title, null));
        assets.put("summary", new FlurryAdNativeAsset(plain.body, null));
        assets.put("callToAction", new FlurryAdNativeAsset(plain.callToAction, null));
        String image = PlainAd.imageUri(context).toString();
        assets.put("secHqImage", new FlurryAdNativeAsset(image, plain));
        assets.put("secImage", new FlurryAdNativeAsset(image, plain));
    }

    public FlurryAdNativeAsset getAsset(String name) {
        return assets.get(name);
    }

    public void setTrackingView(View view) {
        this.trackingView = view;
    }

    public void removeTrackingView() {
        this.trackingView = null;
    }

    public void destroy() {
        removeTrackingView();
        assets.clear();
    }
}
