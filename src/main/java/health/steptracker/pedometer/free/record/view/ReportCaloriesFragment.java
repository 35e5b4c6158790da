/*
 * Supplies the calories page of the report pager: a fixed trend type, a page name, chart colours
 * and a native ad slot. Once it is visible and its view exists, it logs the appearance and posts a
 * type-3 StatureQuery with tab "calories", which ReportFragment maps to pager index 3. View
 * lookups go through an id cache that is cleared when the view is destroyed.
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

public final class ReportCaloriesFragment extends BaseReportPageFragment {

    @Override
    public void setUserVisibleHint(boolean visibleToUser) {
        super.setUserVisibleHint(visibleToUser);
        // Visibility can be reported before the view exists; until then no tracking or event is
        // sent.
        if (visibleToUser && getIsViewCreated()) {
            // the last three arguments take their default values (mask 28)
            ReportTracker.reportToplabelAppear$default(ReportTracker.INSTANCE, getPeriodName(), getPageName(), null, null, null, 28, null);
            StatureQuery event = new StatureQuery();
            event.setType(3);
            event.setTab("calories");

            EventBus.INSTANCE.post(event);
        }
    }

    @Override
    public ChartStyle createChartData() {
        ChartStyle data = new ChartStyle();
        // A detached fragment gets a ChartStyle with no colours set rather than failing on a
        // resource read.
        if (getContext() == null) {
            return data;
        }
        Context context = getContext();
        if (context == null)
            Intrinsics.throwNpe();
        data.setPrimaryColor(ContextCompat.getColor(context, R.color.jd));
        Context context1 = getContext();
        if (context1 == null)
            Intrinsics.throwNpe();
        data.setSecondaryColor(ContextCompat.getColor(context1, R.color.jc));
        // The three drawing colours use one fixed green, while primary and secondary come from
        // resources.
        data.setLineColor(Color.parseColor("#00bc67"));
        data.setTextColor(Color.parseColor("#00bc67"));
        data.setFillColor(Color.parseColor("#00bc67"));

        return data;
    }

    @Override
    public TrendType createReportParams() {
        return TrendType.TRENDS_CALORIES;
    }

    @Override
    public String getPageName() {
        return "Calories";
    }

    @Override
    public void onReady() {
        // The ad manager reports whether an ad is shown. On true, the ad card is made visible; on
        // false, nothing changes.
        NativeAdManager.INSTANCE.show((WKBaseMaterialViewCompat) findCachedView(R.id.adView), new Function1() {
            @Override
            public Object invoke(Object o) {
                // Unboxes the Boolean for the typed overload and returns Unit.
                invoke(((Boolean) o).booleanValue());
                return Unit.INSTANCE;
            }

            public final void invoke(boolean hasAd) {
                if (hasAd) {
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
        // Empties the cache so views from the old hierarchy are never returned after the view is
        // rebuilt.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache53 != null) {
            this.viewCache53.clear();
        }
    }

    @Override
    public View findCachedView(int viewId) {
        if (this.viewCache53 == null) {
            this.viewCache53 = new HashMap();
        }

        // On a miss it searches the root view and caches whatever it finds, including null, and a
        // cached null is searched again next time. If getView() is null it returns null without
        // caching. For example, two calls for R.id.report_stepv2_ad_card search once, then hit the
        // map.
        View view = (View) this.viewCache53.get(Integer.valueOf(viewId));
        if (view == null) {
            View contentView = getView();
            if (contentView != null)
                view = contentView.findViewById(viewId);
            else
                return null;
            this.viewCache53.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    /**
     * Id-to-View cache, created on first lookup.
     */
    private HashMap viewCache53;
}
