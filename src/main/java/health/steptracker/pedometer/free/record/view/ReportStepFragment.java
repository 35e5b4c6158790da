/*
 * Supplies the "Steps" page of a report: its page name, its chart colors and its trend type,
 * presumably to the base report page. When the page becomes visible after its view exists, it
 * reports the label appearance and posts a StatureQuery on the EventBus. In onReady it asks
 * NativeAdManager to fill the adView, and AdVisibilityCallback reveals the ad card only when the
 * result is true. Both ad lookups go through findCachedView, an id-to-View cache that is filled
 * lazily and cleared in onDestroyView.
 */
package health.steptracker.pedometer.free.record.view;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewKt;

import com.dorvitec.business.func.fluyt.WKBaseMaterialViewCompat;

import app.ads.ChartColors;
import app.ads.EventBus;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.ads.NativeAdManager;
import app.ads.ReportTracker;
import app.ads.StatureQuery;
import app.ads.TrendType;
import kotlin.Unit;

import java.util.HashMap;

import pro.health.steptracker.pedometer.free.R;

public final class ReportStepFragment extends BaseReportPageFragment {

    @Override
    public String getPageName() {
        return "Steps";
    }

    /**
     * Maps view id to View; created lazily by findCachedView and emptied when the view hierarchy
     * is destroyed.
     */
    private HashMap viewCache;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before the view exists, so tracking and the query run only
        // when the page is shown and getIsViewCreated() is true.
        if (isVisibleToUser && getIsViewCreated()) {
            ReportTracker.reportToplabelAppear$default(ReportTracker.INSTANCE, getPeriodName(), getPageName(), null, null, null, 28, null);
            StatureQuery statureQuery = new StatureQuery();
            statureQuery.setType(3);
            statureQuery.setTab("steps");
            EventBus.INSTANCE.post(statureQuery);
        }
    }


    @Override
    public ChartColors createChartData() {
        ChartColors chartData = new ChartColors();

        // A detached fragment has no context for resource lookup, so it gets a ChartColors with
        // none of its colors set.
        if (getContext() == null)
            return chartData;
        chartData.setFillColor(ContextCompat
                .getColor(getContext(), R.color.jn));
        chartData.setStrokeColor(ContextCompat
                .getColor(getContext(), R.color.jm));
        // Highlight, point and label share one fixed parsed color, while fill and stroke come from
        // color resources.
        chartData.setHighlightColor(Color.parseColor("#00bc67"));
        chartData.setPointColor(Color.parseColor("#00bc67"));
        chartData.setLabelColor(Color.parseColor("#00bc67"));
        return chartData;
    }


    @Override
    public TrendType createReportParams() {
        return TrendType.TRENDS_STEPS;
    }


    @Override
    public void onReady() {
        NativeAdManager nativeAdManager = NativeAdManager.INSTANCE;
        // If the view is not created yet, findCachedView returns null and the cast passes that
        // null on to show.
        WKBaseMaterialViewCompat adView = (WKBaseMaterialViewCompat) this.findCachedView(R.id.adView);
        nativeAdManager.show(adView, new ReportStepFragment.AdVisibilityCallback());
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed stops the next view hierarchy from getting views
        // held from the old one.
        this.clearViewCache();
    }


    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }


    @Override
    public View findCachedView(int id) {
        // The map is created on first lookup, so clearViewCache must tolerate a null map.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<Integer, View>();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            // With no root view the method returns null and caches nothing, so a later call after
            // onCreateView can still succeed.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            // A null from findViewById is stored too, but get then returns null again, so that id
            // is looked up anew on the next call.
            this.viewCache.put(id, view);
        }

        return view;
    }


    /** Shows the ad card once the ad has been loaded. */
    final class AdVisibilityCallback extends Lambda implements Function1 {


        @Override
        public Object invoke(Object p1) {
            // The generic Function1 entry unboxes the Boolean, forwards it to the typed overload
            // and returns Unit as a Kotlin function must.
            this.invoke((boolean) ((Boolean) p1));
            return Unit.INSTANCE;
        }

        public final void invoke(boolean show) {
            // A false result changes nothing; this callback only ever makes the card visible and
            // never hides it.
            if (show) {
                FrameLayout adCard = (FrameLayout) findCachedView(R.id.report_stepv2_ad_card);
                if (adCard != null) {
                    ViewKt.setVisible(adCard, true);
                }
            }
        }

        AdVisibilityCallback() {
            // The arity passed to Lambda is 1, matching the single Boolean argument.
            super(1);
        }
    }
}
