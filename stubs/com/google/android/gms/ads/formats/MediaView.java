// Stand-in for Google Mobile Ads (19.x) formats.MediaView (shows the ad's solid placeholder image).
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }
}
