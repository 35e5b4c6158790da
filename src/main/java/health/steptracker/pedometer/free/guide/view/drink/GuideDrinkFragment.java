/*
 * Shows the drink reminder step of the guide: a background image, the cb_drink check box set from
 * DrinkWaterManager, a toggle row and a next button. onViewCreated reports the show event, loads
 * the background, restores the box state and only then attaches the two listeners. The listeners
 * reach back into this fragment through findCachedView and the static getTracker and finishGuide
 * helpers. Views come from an id cache that is cleared in onDestroyView.
 */
package health.steptracker.pedometer.free.guide.view.drink;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.ads.DrinkWaterManager;
import app.ads.EventTracker9;

import health.steptracker.pedometer.free.guide.view.BaseGuideFragment;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;

import java.util.HashMap;

public final class GuideDrinkFragment extends BaseGuideFragment {

    @Override
    public int getLayoutId() {
        return R.layout.cc;
    }

    @Override
    public String getPageKey() {
        return "drink_goal";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventTracker9 tracker = this.getDp();
        if (tracker != null) {
            tracker.track("guide_drink_page", "action", "show");
        }

        this.loadBackground();
        // The restore runs before initActions, so the toggle flips the saved state rather than the
        // layout's default.
        this.restoreCheckState();
        this.initActions();
    }

    private final void loadBackground() {
        ImageView background = (ImageView) this
                .findCachedView(R.id.imgv_guide_drink_bg);
        // findCachedView returns null when there is no view, and then no image is loaded.
        if (background != null) {
            // Decodes the drawable as a bitmap scaled with fitCenter and shows the same drawable
            // while loading. skipMemoryCache keeps it out of Glide's memory cache.
            Glide.with(this.getSafeContext()).load(Integer.valueOf(R.drawable.od)).asBitmap()
                    .fitCenter().skipMemoryCache(true).placeholder(R.drawable.od).into(background);
        }

    }

    @Override
    public void onSkip() {
        // Base skip handling runs first, then the skip event is reported if a tracker exists.
        super.onSkip();
        EventTracker9 tracker = this.getDp();
        if (tracker != null) {
            tracker.track("guide_drink_page", "action", "skip");
        }

    }

    private final void restoreCheckState() {
        CheckBox checkBox = (CheckBox) this
                .findCachedView(R.id.cb_drink);
        Intrinsics
                .checkNotNullExpressionValue(checkBox, "cb_drink");
        // The box starts from the stored push setting, which DrinkNextClickListener writes back
        // when next is pressed.
        checkBox.setChecked(DrinkWaterManager.instance.isDrinkPushEnabled());
    }

    private final void initActions() {
        ((LinearLayout) this.findCachedView(R.id.v_toggle))
                .setOnClickListener((android.view.View.OnClickListener) (new DrinkToggleClickListener(this)));
        ((TextView) this.findCachedView(R.id.tv_next))
                .setOnClickListener((android.view.View.OnClickListener) (new DrinkNextClickListener(this)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * A miss searches getView() and caches the result, and null is returned without caching when
     * there is no view.
     */
    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View) this.viewCache.get(Integer.valueOf(id));
        View result = cached;
        if (cached == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            result = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), result);
        }

        return result;
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * These static bridges let DrinkNextClickListener reach this fragment's tracker and its
     * next-page navigation.
     */
    public static final EventTracker9 getTracker(GuideDrinkFragment fragment) {
        return fragment.getDp();
    }

    public static final void finishGuide(GuideDrinkFragment fragment) {
        fragment.navigateNext();
    }

    /**
     * Id-to-view map created lazily by findCachedView. It is cleared, not dropped, when the view
     * is destroyed.
     */
    private HashMap viewCache;
}
