package com.android.cms.ads.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * An ad's picture: keeps the picture's own aspect ratio (width to height) when laid out.
 */
public class AdImageView extends ImageView {
    private int imageWidth;
    private int imageHeight;

    public AdImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_XY);
    }

    public void setImageSize(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (imageWidth > 0 && imageHeight > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, (int) (width * (imageHeight / (float) imageWidth)));
        }
    }
}
