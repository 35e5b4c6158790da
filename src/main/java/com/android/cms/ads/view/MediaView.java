package com.android.cms.ads.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.android.cms.ads.view.ad.AdView;

/**
 * The media slot of a native banner: holds the ad's picture or its video view, and destroys the video with the banner.
 */
public class MediaView extends FrameLayout {
    private View content;

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(View view) {
        release();
        content = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void release() {
        if (content != null) {
            if (content instanceof AdView) {
                ((AdView) content).destroy();
            }
            removeView(content);
            content = null;
        }
    }
}
