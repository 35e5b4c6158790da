// Stand-in for the myTarget SDK's MediaAdView: the view a native ad's main image is loaded into.
package com.my.target.nativeads.views;

import android.content.Context;
import android.widget.ImageView;

public class MediaAdView extends ImageView {
    public MediaAdView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
