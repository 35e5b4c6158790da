/*
 * Supplies the distance page of the report pager: a fixed trend type, a page name, chart colours
 * and a native ad slot. When shown with its view created, it logs the appearance and posts a
 * type-3 StatureQuery with tab "distance", which ReportFragment turns into pager index 2. Views
 * come from an id cache emptied in onDestroyView.
 */
package health.steptracker.pedometer.free.record.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewKt;

import com.dorvitec.business.func.fluyt.WKBaseMaterialViewCompat;

import app.ads.ChartStyle;
import app.ads.EventBus;
import app.ads.NativeAdManager;
import app.ads.ReportTracker;
import app.ads.StatureQuery;
import app.ads.TrendType;


import java.util.HashMap;

import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ReportDistanceFragment extends BaseReportPageFragment {

    @Override
    public void setUserVisibleHint(boolean visibleToUser) {
        super.setUserVisibleHint(visibleToUser);
        // Skips tracking and the tab event while the view has not yet been created.
        if (visibleToUser && getIsViewCreated()) {
            // the last three arguments take their default values (mask 28)
            ReportTracker.reportToplabelAppear$default(ReportTracker.INSTANCE, getPeriodName(), getPageName(), null, null, null, 28, null);

            StatureQuery event = new StatureQuery();
            event.setType(3);
            event.setTab("distance");

            EventBus.INSTANCE.post(event);
        }
    }

    @Override
    public ChartStyle createChartData() {
        ChartStyle data = new ChartStyle();
        // With no context the method returns a ChartStyle left at its defaults instead of reading
        // resources.
        if (getContext() == null) {
            return data;
        }
        Context context = getContext();
        if (context == null)
            Intrinsics.throwNpe();
        data.setPrimaryColor(ContextCompat.getColor(context, R.color.jl));
        Context context1 = getContext();
        if (context1 == null)
            Intrinsics.throwNpe();
        data.setSecondaryColor(ContextCompat.getColor(context1, R.color.jk));
        // Line, text and fill use the same fixed green; only the primary and secondary colours
        // vary by page.
        data.setLineColor(Color.parseColor("#00bc67"));
        data.setTextColor(Color.parseColor("#00bc67"));
        data.setFillColor(Color.parseColor("#00bc67"));
        return data;
    }

    @Override
    public TrendType createReportParams() {
        return TrendType.TRENDS_DISTANCE;
    }

    @Override
    public String getPageName() {
        return "Distance";
    }

    @Override
    public void onReady() {
        // The callback receives whether an ad is shown, and only true makes the ad card visible.
        NativeAdManager.INSTANCE.show((WKBaseMaterialViewCompat) findCachedView(R.id.adView), new Function1() {
            @Override
            public Object invoke(Object o) {
                // Bridges the untyped call to the boolean overload and returns Unit.
                invoke(((Boolean) o).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean it) {
                if (it) {
                    FrameLayout frameLayout = (FrameLayout) findCachedView(R.id.report_stepv2_ad_card);
                    if (frameLayout != null) {
                        ViewKt.setVisible((View) frameLayout, true);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared so a recreated view is searched afresh instead of returning views
        // of the old one.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache54 != null) {
            this.viewCache54.clear();
        }
    }

    @Override
    public View findCachedView(int viewId) {
        if (this.viewCache54 == null) {
            this.viewCache54 = new HashMap();
        }

        // A miss looks the id up in the root view and stores the result, even null, so a cached
        // null is looked up again next time. With no root view it returns null and caches nothing.
        // For example, R.id.adView is searched on the first call only.
        View view = (View) this.viewCache54.get(Integer.valueOf(viewId));
        if (view == null) {
            View contentView = getView();
            if (contentView != null)
                view = contentView.findViewById(viewId);
            else
                return null;

            this.viewCache54.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    /**
     * View cache keyed by id, created lazily.
     */
    private HashMap viewCache54;
}
