// Stand-in for Facebook Audience Network's MediaView (shows the ad's solid placeholder image).
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public void destroy() {
        setBackground(null);
        removeAllViews();
    }
}
