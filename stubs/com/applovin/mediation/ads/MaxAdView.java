// Stand-in for AppLovin MAX's MaxAdView (a banner view showing the plain ad).
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.PlainAd;

public class MaxAdView extends FrameLayout {
    public MaxAdView(String adUnitId, Context context) {
        super(context);
        addView(new PlainAd("AppLovin", adUnitId).view(context, null));
    }
}
