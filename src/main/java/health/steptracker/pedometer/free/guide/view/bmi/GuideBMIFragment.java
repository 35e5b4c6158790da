/*
 * Runs a guide page where the user sets height, weight and target weight, and acts as the view
 * side of a BmiPresenter. onViewCreated wires the a27 click listener and the two weight titles,
 * then calls the presenter's onLoad. showRecord fills the pickers from a StatureRecord, and
 * getRecord turns the pickers back into a timestamped record. A click on a27 goes to the
 * AspectManager click hook as a GuideBMIBindTask, and handleNextClick holds the click logic: save,
 * report the entered values, then move on. Views are found through a per-fragment id cache that is
 * emptied when the view is destroyed.
 */
package health.steptracker.pedometer.free.guide.view.bmi;

import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;

import app.ads.AspectManager;
import app.ads.BmiContract;
import app.ads.BmiPresenter;
import app.ads.JoinPoint;
import app.ads.EventTracker9;
import app.ads.GuideBMIBindTask;
import app.ads.JoinPointFactory;
import app.ads.StatureRecord;

import health.steptracker.pedometer.free.guide.view.BaseGuideFragment;
import health.steptracker.pedometer.free.stature.view.widget.StatureHeightView;
import health.steptracker.pedometer.free.stature.view.widget.StatureWeightView;
import health.steptracker.pedometer.free.widget.tv.MontserratSemiBoldTextView;

import pro.health.steptracker.pedometer.free.R;

import java.util.HashMap;

public final class GuideBMIFragment
        extends BaseGuideFragment
        implements View.OnClickListener,
                   BmiContract.View2 {

    /**
     * Maps each view id to the view found under getView(). It is created on first lookup and
     * emptied in onDestroyView, so views from a destroyed hierarchy are not handed back after the
     * view is recreated.
     */
    private HashMap viewCache;
    /**
     * Receives this fragment as its BmiContract.View2.
     */
    private BmiContract.Presenter presenter = new BmiPresenter((BmiContract.View2) this,
                                                               null, 2, null);

    @Override
    public int getLayoutId() {
        return R.layout.cb;
    }

    @Override
    public String getPageKey() {
        return "bmi";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MontserratSemiBoldTextView) this.findCachedView(R.id.a27))
                .setOnClickListener((android.view.View.OnClickListener) this);
        ((StatureWeightView) this.findCachedView(R.id.view_stature_weight))
                .setStatureTitle(this.getString(R.string.xs));
        ((StatureWeightView) this
                .findCachedView(R.id.view_stature_target_weight))
                .setStatureTitle(this.getString(R.string.uq));
        // Copied to a local before the null check. onLoad runs only after the click listener and
        // the weight titles are set up.
        BmiContract.Presenter presenter = this.presenter;
        if (presenter != null) {
            presenter.onLoad();
        }

        // Makes the status bar transparent, lets content draw under it instead of being padded,
        // and uses dark status icons. None of this takes effect until init() is called.
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentStatusBar();
        bar.fitsSystemWindows(false);
        bar.statusBarDarkFont(true);
        bar.init();
        // getDp may return null, and then the show event is not sent.
        EventTracker9 tracker = this.getDp();
        if (tracker != null) {
            tracker.track("guide_body_measurements_page", "action", "show");
        }

    }

    @Override
    public void showRecord(StatureRecord bmi) {
        // Height is cast to whole centimetres for the picker, so 172.8 cm becomes 172. Each picker
        // also gets its own metric flag from the record.
        StatureHeightView heightView = (StatureHeightView) this
                .findCachedView(R.id.view_stature_height);
        heightView.setHeightParas((int) bmi.getHeightInCm(), bmi.isHeightMetric());
        ((StatureWeightView) this.findCachedView(R.id.view_stature_weight))
                .setWeightParas(bmi.getWeightInKg(), bmi.isWeightMetric());
        // When the stored target is the -1 marker, the picker starts at 60 with the weight unit
        // flag. Any other value is shown as stored.
        float targetWeight = bmi.getTargetWeightInKg();
        StatureWeightView targetWeightView = (StatureWeightView) this
                .findCachedView(R.id.view_stature_target_weight);
        // -1 means no target weight has been set yet
        targetWeightView.setWeightParas(targetWeight == -1.0F ? (float) 60.0F : bmi.getTargetWeightInKg(),
                            bmi.isWeightMetric());
    }

    @Override
    public StatureRecord getRecord() {
        // Height and its unit come from the height view. The record carries only the weight view's
        // unit flag, even though the target weight is read from a separate view.
        float height = ((StatureHeightView) this
                .findCachedView(R.id.view_stature_height)).getCurrentHeight();
        boolean heightMetric = ((StatureHeightView) this
                .findCachedView(R.id.view_stature_height)).getCurrentUnit();
        StatureWeightView weightView = (StatureWeightView) this
                .findCachedView(R.id.view_stature_weight);
        Float weight = weightView != null ? weightView.getCurrentWeight() : null;
        boolean weightMetric = ((StatureWeightView) this
                .findCachedView(R.id.view_stature_weight)).getCurrentUnit();
        float targetWeight = ((StatureWeightView) this
                .findCachedView(R.id.view_stature_target_weight))
                .getCurrentWeight();
        // Returns null only when the weight view was not found. Otherwise the record is stamped
        // with the current time in milliseconds: height 170, weight 65.5, target 60 and metric
        // units give StatureRecord(170, 65.5, now, true, true, 60).
        if (weight == null) {
            return null;
        } else {
            long time = System.currentTimeMillis();
            float weightValue = weight.floatValue();
            return new StatureRecord(height, weightValue, time, heightMetric, weightMetric, targetWeight);
        }
    }

    @Override
    public void onClick(View view) {
        // Pairs the static onClick description with this instance and the clicked view. The task
        // wraps the same fragment, view and join point that handleNextClick takes, and
        // AspectManager's hookViewClick receives the linked task.
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(clickJoinPoint, (Object) this, (Object) this, (Object) view);
        AspectManager.getInstance().hookViewClick((new GuideBMIBindTask(new Object[]{this, view, joinPoint})).linkClosureAndJoinPoint(69648));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    /**
     * Returns the view for an id, searching under getView() on a miss and caching what it finds.
     * It returns null without caching when the fragment has no view yet.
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
            // A null search result is stored as well, but because get then yields null, the next
            // call searches again.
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
     * Acts only on the start button (a27, the view the listener is set on); other ids are ignored. The order is save through the
     * presenter, report the event, then navigate.
     */
    public static final void handleNextClick(GuideBMIFragment fragment, View view, JoinPoint joinPoint) {
        // A null view gives a null id, and the method then does nothing.
        Integer btId = view != null ? Integer.valueOf(view.getId()) : null;
        if (btId != null && btId.intValue() == R.id.a27) {
            BmiContract.Presenter presenter = fragment.presenter;
            if (presenter != null) {
                presenter.onSave();
            }

            // Params are built only when a tracker exists; the presenter save and the navigation
            // happen either way.
            EventTracker9 tracker = fragment.getDp();
            if (tracker != null) {
                java.util.Map params = (java.util.Map) (new HashMap());
                params.put("action", "next_click");
                String key = (String) "height";
                Object value = ((StatureHeightView) fragment
                        .findCachedView(R.id.view_stature_height)).getCurHeight();
                params.put(key, value);
                key = "weight";
                value = ((StatureWeightView) fragment
                        .findCachedView(R.id.view_stature_weight)).getCurWeight();
                params.put(key, value);
                key = "height_unit";
                String unit;
                // Unit flags map true to cm or kg and false to ft or lbs. The height and weight
                // values are added as returned by getCurHeight and getCurWeight.
                if (((StatureHeightView) fragment
                        .findCachedView(R.id.view_stature_height)).getCurrentUnit()) {
                    unit = "cm";
                } else {
                    unit = "ft";
                }

                params.put(key, unit);
                key = "weight_unit";
                if (((StatureWeightView) fragment
                        .findCachedView(R.id.view_stature_weight)).getCurrentUnit()) {
                    unit = "kg";
                } else {
                    unit = "lbs";
                }

                params.put(key, unit);
                key = "target_weight";
                value = ((StatureWeightView) fragment
                        .findCachedView(R.id.view_stature_target_weight))
                        .getCurWeight();
                params.put(key, value);
                tracker.track("guide_body_measurements_page", params);
            }

            // Navigation comes last, after the presenter save and the event report.
            fragment.navigateNext();
        }

    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("GuideBMIFragment.kt", GuideBMIFragment.class);
        // Describes onClick, with one View parameter and a void return, for the join points built
        // on each click. It is filled once when the class loads, through the static block.
        clickJoinPoint = factory.makeStaticPart("method-execution", factory
                .makeMethodSig("1", "onClick",
                               "health.steptracker.pedometer.free.guide.view.bmi.GuideBMIFragment",
                               "android.view.View", "v", "", "void"), 75);
    }

    private static JoinPoint.StaticPart clickJoinPoint;
}
