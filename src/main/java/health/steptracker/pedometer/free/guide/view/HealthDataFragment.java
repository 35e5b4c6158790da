/*
 * Runs the guide's height-and-weight page. It sets fixed texts and tab colors, creates a
 * BmiPresenter with this fragment as its view, and sends both buttons through a click hook. The
 * presenter gets onLoad when the view is created and onSave on btnNext. Values reach the widgets
 * through showRecord and are read back through getRecord, which the click body also uses for
 * tracking. Every widget lookup goes through findCachedView, whose map is emptied in
 * onDestroyView. Both buttons end in the same guarded navigation to R.id.vu.
 */
package health.steptracker.pedometer.free.guide.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.navigation.fragment.FragmentKt;

import app.ads.AspectManager;
import app.ads.BmiContract;
import app.ads.BmiPresenter;
import app.ads.GoldAnalytics;
import app.ads.HealthDataBindTask;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.StatureRecord;

import health.steptracker.pedometer.free.common.base.WBaseFragment;
import health.steptracker.pedometer.free.stature.view.widget.StatureHeightView;
import health.steptracker.pedometer.free.stature.view.widget.StatureWeightView;

import java.util.HashMap;

import pro.health.steptracker.pedometer.free.R;

public final class HealthDataFragment extends WBaseFragment implements View.OnClickListener, BmiContract.View2 {
    /**
     * This fragment is the presenter's view. onViewCreated calls onLoad on it, and the btnNext
     * click calls onSave.
     */
    private BmiContract.Presenter presenter = new BmiPresenter(this, null, 2, null);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.ci, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getView is already set in onViewCreated, so findCachedView can resolve ids here. Without
        // a root view each lookup returns null and the null checks skip the step silently.
        TextView titleView = (TextView) findCachedView(R.id.title);
        if (titleView != null) {
            titleView.setText(getString(R.string.js));
        }
        TextView descView = (TextView) findCachedView(R.id.desc);
        if (descView != null) {
            descView.setText(getString(R.string.jr));
        }

        View tabDataCenterView = findCachedView(R.id.tabDataCenter);
        if (tabDataCenterView != null) {
            // Only tabDataCenter gets fu and the other two tabs get fv. TrdLoginFragment moves fu
            // onto tabLoginCenter instead.
            tabDataCenterView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.fu));
        }
        View tabGFitCenterView = findCachedView(R.id.tabGFitCenter);
        if (tabGFitCenterView != null) {
            tabGFitCenterView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.fv));
        }
        View tabLoginCenterView = findCachedView(R.id.tabLoginCenter);
        if (tabLoginCenterView != null) {
            tabLoginCenterView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.fv));
        }

        TextView nextView = (TextView) findCachedView(R.id.btnNext);
        if (nextView != null) {
            // Both buttons share this fragment as listener, and the click body tells them apart by
            // view id.
            nextView.setOnClickListener(this);
        }
        TextView laterView = (TextView) findCachedView(R.id.btnLater);
        if (laterView != null) {
            laterView.setOnClickListener(this);
        }
        StatureWeightView weightView = (StatureWeightView) findCachedView(R.id.view_stature_weight);
        if (weightView != null) {
            weightView.setStatureTitle(getString(R.string.xs));
        }

        if (presenter != null) {
            presenter.onLoad();
        }

        // Tracks under the key "height", the same key the later button reports.
        GoldAnalytics.instance.trackGuidePageAppear("height");
    }

    /**
     * --------------------- Click -------------------------
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    /**
     * Called once from the class initializer at the bottom, so onClickStaticPart is set before any
     * onClick can build a join point.
     */
    private static void initJoinPoints() {
        final JoinPointFactory factory =
                new JoinPointFactory("HealthDataFragment.kt", HealthDataFragment.class);
        onClickStaticPart = factory.makeStaticPart("method-execution",
            factory.makeMethodSignature(
                    "1", "onClick", "health.steptracker.pedometer.free.guide.view.HealthDataFragment", "android.view.View", "v", "", "void"), 59);
    }
    // Actual click handling, run by the woven click closure.
    public static final void onButtonClick(final HealthDataFragment fragment, final View v, final JoinPoint joinPoint) {
        // A null view gives a null id. That takes the first branch and then fails the btnNext
        // test, so nothing happens, as with any other id.
        Integer viewId = (v != null) ? v.getId() : null;
        // For btnLater the page navigates first and then tracks a "later" touch. For btnNext it
        // saves, tracks the values on screen, and then navigates.
        if (viewId == null || viewId != R.id.btnLater) {
            if (viewId != null && viewId == R.id.btnNext) {
                if (fragment.presenter != null) {
                    fragment.presenter.onSave();
                }

                // Saving comes first. Tracking then reads the widgets again and is skipped if
                // getRecord returns null, but navigation still happens.
                StatureRecord record = fragment.getRecord();
                if (record != null) {
                    // Both values are sent as text: a height of 170.0 and a weight of 65.5 become
                    // "170.0" and "65.5".
                    GoldAnalytics.instance.trackGuideNextTouch(String.valueOf(record.getHeightInCm()), String.valueOf(record.getWeightInKg()));
                }
                fragment.navigateToNext();
            }
        } else {
            fragment.navigateToNext();
            GoldAnalytics.instance.trackGuideLaterTouch("height");
        }
    }
    // Routes the click through the click hook before onButtonClick runs.
    @Override
    public void onClick(View v) {
        // The join point holds this fragment as both this and target, and v as the argument. The
        // bind task gets fragment, view and join point in that order.
        final JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(onClickStaticPart, this, this, v);
        AspectManager.getInstance().hookViewClick(new HealthDataBindTask(new Object[] {this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    private void navigateToNext() {
        try {
            // navigate throws IllegalArgumentException when R.id.vu isn't reachable from the
            // current destination, for example on a second quick tap after the first has already
            // moved on. That case is only printed.
            FragmentKt.findNavController(this).navigate(R.id.vu);
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void showRecord(@NonNull StatureRecord bmi) {
        StatureHeightView heightView = (StatureHeightView) findCachedView(R.id.view_stature_height);
        if (heightView != null) {
            // The int cast cuts height to whole centimetres: 175.8 shows as 175, not 176. Weight
            // is passed on unchanged.
            heightView.setHeightParas((int)bmi.getHeightInCm(), bmi.isHeightMetric());
        }
        StatureWeightView weightView = (StatureWeightView) findCachedView(R.id.view_stature_weight);
        if (weightView != null) {
            weightView.setWeightParas(bmi.getWeightInKg(), bmi.isWeightMetric());
        }
    }

    @Nullable
    @Override
    public StatureRecord getRecord() {
        StatureHeightView heightView = (StatureHeightView) findCachedView(R.id.view_stature_height);
        // Each read is null when its widget can't be found, such as after the view is gone.
        Float currentHeight = heightView != null ? heightView.getCurrentHeight() : null;

        StatureHeightView heightUnitView = (StatureHeightView) findCachedView(R.id.view_stature_height);
        Boolean heightUnit = heightUnitView != null ? heightUnitView.getCurrentUnit() : null;

        StatureWeightView weightView = (StatureWeightView) findCachedView(R.id.view_stature_weight);
        Float currentWeight = weightView != null ? weightView.getCurrentWeight() : null;

        StatureWeightView weightUnitView = (StatureWeightView) findCachedView(R.id.view_stature_weight);
        Boolean weightUnit = weightUnitView != null ? weightUnitView.getCurrentUnit() : null;

        // A record needs both numbers. Unit flags default to true when their widget is missing,
        // and the timestamp is taken at the moment of reading.
        if (currentHeight != null && currentWeight != null ) {
            StatureRecord record = new StatureRecord(currentHeight, currentWeight, System.currentTimeMillis(),
                    heightUnit != null ? heightUnit : true, weightUnit != null ? weightUnit : true, -1f);
            return record;
        }

        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so no cached view outlives the hierarchy it came from.
        clearViewCache();
    }

    /**
     * Maps layout id to the View found for it. It is created on the first lookup and emptied in
     * clearViewCache.
     */
    private HashMap viewCache37;
    @Override
    public void clearViewCache() {
        if (viewCache37 != null) {
            viewCache37.clear();
        }
    }

    @Override
    public View findCachedView(int resId) {
        if (viewCache37 == null) {
            viewCache37 = new HashMap();
        }
        View view = (View) viewCache37.get(resId);
        // A stored null is not trusted: an id that wasn't found is searched again on the next
        // call. For example, the first call for R.id.title runs findViewById and stores the
        // result, and the second returns it directly.
        if (view == null) {
            View view1 = getView();
            // With no root view, nothing is cached and null is returned.
            if (view1 == null)
                return null;
            view = view1.findViewById(resId);
            viewCache37.put(resId, view);
        }
        return view;
    }

    static {
        // Runs at class load, before any instance or click exists.
        initJoinPoints();
    }
}
