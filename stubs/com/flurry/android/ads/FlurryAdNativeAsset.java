// Stand-in for Flurry Ads' FlurryAdNativeAsset: a text value or a solid placeholder image.
package com.flurry.android.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import standin.PlainAd;

public final class FlurryAdNativeAsset {
    private final String value;
    private final PlainAd image;

    FlurryAdNativeAsset(String value, PlainAd image) {
        this.value = value;
        this.image = image;
    }

    public String getValue() {
        return value;
    }

    public void loadAssetIntoView(View view) {
        if (image != null) {
            if (view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(image.image());
            } else {
                view.setBackground(image.image());
            }
        } else if (view instanceof TextView) {
            ((TextView) view).setText(value);
        }
    }
}
