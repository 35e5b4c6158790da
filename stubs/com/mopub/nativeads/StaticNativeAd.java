// Stand-in for MoPub's StaticNativeAd: a plain local native ad (title, text, call-to-action, solid image).
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;

import standin.PlainAd;

public class StaticNativeAd extends BaseNativeAd {
    private final PlainAd plain;
    private final String imageUrl;
    private View prepared;

    StaticNativeAd(Context context, String adUnitId) {
        this.plain = new PlainAd("MoPub", adUnitId);
        this.imageUrl = PlainAd.imageUri(context).toString();
    }

    public String getTitle() {
        return plain.title;
    }

    public String getText() {
        return plain.body;
    }

    public String getCallToAction() {
        return plain.callToAction;
    }

    public String getMainImageUrl() {
        return imageUrl;
    }

    public String getIconImageUrl() {
        return imageUrl;
    }

    public String getPrivacyInformationIconImageUrl() {
        return null;
    }

    public String getPrivacyInformationIconClickThroughUrl() {
        return null;
    }

    @Override
    public void prepare(View view) {
        this.prepared = view;
    }

    @Override
    public void destroy() {
        if (prepared != null) {
            prepared.setOnClickListener(null);
            prepared = null;
        }
    }
}
