/*
 * Supplies the active-time page of the report pager: a fixed trend type, a page name, chart
 * colours and a native ad slot. When it becomes visible with its view built, it logs the
 * appearance and posts a type-3 StatureQuery with tab "activetime", which ReportFragment maps to
 * pager index 4. Views are reached through a per-fragment id cache that is emptied when the view
 * is destroyed.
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

public final class ReportActiveTimeFragment extends BaseReportPageFragment {

    @Override
    public void setUserVisibleHint(boolean visibleToUser) {
        super.setUserVisibleHint(visibleToUser);
        // The hint can arrive before the view is created, and this check skips the logging and the
        // event until then.
        if (visibleToUser && getIsViewCreated()) {
            // the last three arguments take their default values (mask 28)
            ReportTracker.reportToplabelAppear$default(ReportTracker.INSTANCE, getPeriodName(), getPageName(), null, null, null, 28, null);
            StatureQuery event = new StatureQuery();
            event.setType(3);
            event.setTab("activetime");

            EventBus.INSTANCE.post(event);
        }
    }

    @Override
    public ChartStyle createChartData() {
        ChartStyle data = new ChartStyle();
        // Without a context no resource colours can be read, so an unstyled ChartStyle is returned
        // instead of throwing.
        if (getContext() == null) {
            return data;
        }
        Context context = getContext();
        if (context == null)
            Intrinsics.throwNpe();
        data.setPrimaryColor(ContextCompat.getColor(context, R.color.jb));
        Context context1 = getContext();
        if (context1 == null)
            Intrinsics.throwNpe();
        data.setSecondaryColor(ContextCompat.getColor(context1, R.color.ja));
        // Line, text and fill share one fixed green, unlike the two resource colours above.
        data.setLineColor(Color.parseColor("#00bc67"));
        data.setTextColor(Color.parseColor("#00bc67"));
        data.setFillColor(Color.parseColor("#00bc67"));

        return data;
    }

    @Override
    public TrendType createReportParams() {
        return TrendType.TRENDS_ACTIVE_TIME;
    }

    @Override
    public String getPageName() {
        return "Activetime";
    }

    @Override
    public void onReady() {
        // The callback is given true or false. Only true reveals the ad card; false leaves the
        // card as it was.
        NativeAdManager.INSTANCE.show((WKBaseMaterialViewCompat) findCachedView(R.id.adView), new Function1() {
            @Override
            public Object invoke(Object o) {
                // Unboxes the untyped argument for the typed overload below and returns Unit.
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
        // Cached views belong to the destroyed hierarchy, so they are dropped before a new view
        // can be created.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache52 != null) {
            this.viewCache52.clear();
        }
    }

    @Override
    public View findCachedView(int viewId) {
        if (this.viewCache52 == null) {
            this.viewCache52 = new HashMap();
        }

        // A miss triggers findViewById on the root view, and the result is stored even when it is
        // null. A stored null still counts as a miss, so the next call searches again. With no
        // root view it returns null and stores nothing. For example, the first call for
        // R.id.adView searches and stores the view, and later calls read it from the map.
        View view = (View) this.viewCache52.get(Integer.valueOf(viewId));
        if (view == null) {
            View contentView = getView();
            if (contentView != null)
                view = contentView.findViewById(viewId);
            else
                return null;

            this.viewCache52.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    /**
     * Map from view id to found View, created on first lookup.
     */
    private HashMap viewCache52;
}
