/*
 * A native banner on the compact 320x50 layout, where bindData shows either the rating view or the
 * detail text, never both.
 */
package com.belvivia.ads.banner;

import pro.health.steptracker.pedometer.free.R;
import android.content.Context;


public class NativeBanner320x50 extends BaseNativeBanner {
    public NativeBanner320x50(Context context) {
        super(context);
    }

    @Override
    protected int removePreDrawListener() {
        return R.layout.__ads__native_320x50;
    }

    @Override
    protected void bindData() {
        // The base binding runs first, so the visibility set here overrides the base choice. This
        // layout must contain detailView, which is used here without a null check.
        super.bindData();
        // the small layout shows either the rating or the detail text
        if (adData.connection.rating > 0) {
            ratingView.setVisibility(VISIBLE);
            detailView.setVisibility(GONE);
        } else {
            ratingView.setVisibility(GONE);
            detailView.setVisibility(VISIBLE);
        }
    }
}
