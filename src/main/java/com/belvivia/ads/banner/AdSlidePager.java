/*
 * A ViewPager for ad pages that takes a fixed width and height from setLayoutPoint, or else wraps
 * its height to its tallest child. getAdView returns the AdView held as the first child of a
 * FrameLayout page.
 */
package com.belvivia.ads.banner;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.android.cms.ads.view.ad.AdView;

import app.ads.Logger5;

public class AdSlidePager extends ViewPager {
    private Point layoutPoint;

    public AdSlidePager(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // without a fixed size, wrap the pager to its tallest child
        if(layoutPoint==null||layoutPoint.x<=0||layoutPoint.y<=0){
            for (int i = 0; i < getChildCount(); i++) {
                View childView = getChildAt(i);
                // An UNSPECIFIED height lets each child report its natural height. For example,
                // children measuring 120 and 250 px lead to an EXACTLY spec of 250.
                childView.measure(widthMeasureSpec,MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED));
                int h = childView.getMeasuredHeight();
                if(h>height)
                    height = h ;
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height,MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The position indexes the pager's current child views, not adapter pages. The method returns
     * null when that child is not a FrameLayout or its first child is not an AdView, and also on
     * any exception, which is logged.
     */
    public AdView getAdView(int position){
        try {
            View childView =getChildAt(position);
            if(childView instanceof  FrameLayout){
                View view = ((FrameLayout) childView).getChildAt(0);
                if(view instanceof AdView){
                    return (AdView) view;
                }
            }
            return  null;
        }catch (Exception e){
            Logger5.printStackTrace(e);
        }
        return  null;
    }

    public void setLayoutPoint(Point layoutPoint) {
        this.layoutPoint = layoutPoint;
        // A null point keeps the existing layout params. Because layoutPoint is then null,
        // onMeasure falls back to wrapping the tallest child, as it also does when either side is
        // zero or negative.
        if(this.layoutPoint!=null){
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(layoutPoint.x,layoutPoint.y);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL|Gravity.CENTER;
            setLayoutParams(layoutParams);
        }
    }
}
