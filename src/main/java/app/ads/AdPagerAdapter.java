/*
 * Feeds a ViewPager with one page per ClientInfo, each page a FrameLayout holding an AdView built
 * by the AdViewFactory. Pages are filled in instantiateItem when their config allows it, or later
 * in setPrimaryItem once a page becomes current. destroyItem tears down the AdView before the
 * frame is removed. setItems swaps the list and resets the primary-page marker so that the next
 * current page is checked again.
 */
package app.ads;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.android.cms.ads.view.ad.AdView;
import com.belvivia.ads.banner.AdViewFactory;

import java.util.List;

/**
 * 轮播图
 */

public class AdPagerAdapter extends PagerAdapter {
    private AdViewFactory adLoader;
    private List<ClientInfo> items;
    /**
     * Last position handled by setPrimaryItem; -1 means none yet, so any position passes the first
     * check.
     */
    private int currentPosition = -1;

    public AdPagerAdapter(AdViewFactory adLoader) {
        this.adLoader = adLoader;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Destroys the hosted AdView before removing the frame, because removing the view alone
        // does not call destroy on it.
        if (object instanceof FrameLayout) {
            View adView = ((FrameLayout) object).getChildAt(0);
            if (adView instanceof AdView) {
                ((AdView) adView).destroy();
            }
        }
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes every notifyDataSetChanged drop and rebuild all pages instead of
        // keeping old frames.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        FrameLayout layout = new FrameLayout(container.getContext());
        // The frame is added and returned even when no ad is placed, since isViewFromObject
        // matches a page by this same frame.
        container.addView(layout);
        try {
            if (adLoader != null && items != null && !items.isEmpty()) {
                // The modulo keeps the index inside the list; with 3 items, position 4 maps to
                // index 1.
                ClientInfo aiData = items.get(position % getCount());
                // Ads are created here only for items whose config has a displayCount above zero;
                // other frames stay empty until setPrimaryItem.
                if (aiData != null && aiData.config != null && aiData.config.displayCount > 0) {
                    AdView adView = adLoader.createAdView(aiData);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;
                    layout.addView(adView, params);
                }
            }
        } catch (Exception e) {
            // Any failure is logged and the page is left empty instead of breaking the pager.
            DebugLog2.printStackTrace(e);
        }
        return layout;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public void setItems(@NonNull List<ClientInfo> items) {
        this.items = items;
        // Resetting to -1 lets setPrimaryItem act on the current page again after the list
        // changes.
        currentPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The currentPosition check stops repeated work, since the pager calls this method many
        // times for the same page.
        if (items != null && !items.isEmpty() && adLoader != null && object instanceof FrameLayout && currentPosition != position) {
            try {
                currentPosition = position;
                FrameLayout frameLayout = (FrameLayout) object;
                // Frames that already hold a child or carry a tag are skipped, so a page never
                // gets a second AdView; unlike instantiateItem, this path does not check
                // displayCount.
                if (frameLayout.getChildCount() > 0 || frameLayout.getTag() != null || position > items.size()) {
                    return;
                }
                // The tag marks the frame as handled before the view is built, so a failure below
                // is not retried on this frame.
                frameLayout.setTag(position);
                AdView adView = adLoader.createAdView(items.get(position));
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                frameLayout.addView(adView, params);
            } catch (Exception e) {
                DebugLog2.printStackTrace(e);
            }
        }
    }
}
