// Stand-in for MoPub's NativeRendererHelper: shows the privacy icon only when the ad has one (the plain ads have none).
package com.mopub.nativeads;

import android.view.View;
import android.widget.ImageView;

public final class NativeRendererHelper {
    private NativeRendererHelper() {
    }

    public static void addPrivacyInformationIcon(ImageView view, String imageUrl, String clickThroughUrl) {
        if (view == null) return;
        if (imageUrl == null || clickThroughUrl == null) {
            view.setImageDrawable(null);
            view.setOnClickListener(null);
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }
}
