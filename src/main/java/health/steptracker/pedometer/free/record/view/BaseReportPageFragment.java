/*
 * Base for a report screen that shows week, month and year bar charts, with a wheel of time items
 * for picking what to chart. initView takes the subclass's TrendType, then initWidget wires the
 * listeners and silently shows the week page. A tab switch or a wheel pick calls loadChart, which
 * asks the presenter to loadTrends for selectedRecord. The presenter answers through
 * onRecordsLoaded, which toggles the empty view, and updateRecords fills the card texts and the
 * chart. selectedRecord is set only by a wheel pick, so nothing loads until the user picks an
 * item. Views looked up by id are memoized in viewCache, which onDestroyView clears.
 */
package health.steptracker.pedometer.free.record.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewKt;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvitec.business.func.fluyt.WKBaseMaterialViewCompat;

import app.ads.BasePresenter;
import app.ads.CenterSnapRecycler;
import app.ads.ChartDataSource;
import app.ads.ChartStyleFactory;
import app.ads.ComMsgEvent;
import app.ads.EventBus;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import app.ads.EventRegistrar;
import io.reactivex.disposables.Disposable;
import app.ads.FitPermissionHelper;
import app.ads.LabelState;
import app.ads.NativeAdManager;
import app.ads.Period;
import app.ads.R;
import app.ads.RecordGroup;
import app.ads.ReportAdapter;
import app.ads.ReportContract;
import app.ads.ReportPresenter;
import app.ads.ReportTracker;
import app.ads.CalendarItem;
import app.ads.TrendType;
import kotlin.Unit;
import kotlin.Pair;

import health.steptracker.pedometer.free.common.base.mvpbase.BMvpFragment;
import health.steptracker.pedometer.free.record.view.widget.linechart.ReportRecordBarChart;
import health.steptracker.pedometer.free.record.view.widget.timeperiod.DateTimePickView;
import health.steptracker.pedometer.free.widget.tv.BebasTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 报告页基类
 */
public abstract class BaseReportPageFragment extends BMvpFragment
        implements ReportContract.IRecordView, NativeAdManager.ReadyListener {

    /**
     * TrendType supplied by the subclass in initView; loadChart passes it to loadTrends and
     * updateRecords passes it to buildTrendCard.
     */
    private TrendType reportParams;
    /**
     * Latest data per period, replaced in updateRecords. Each list stays empty until the first
     * non-empty onRecordsLoaded for that period, and it is the list searched with the selected
     * start time.
     */
    private List<RecordGroup> weekRecords = CollectionsKt.emptyList();
    private List<RecordGroup> monthRecords = CollectionsKt.emptyList();
    private List<RecordGroup> yearRecords = CollectionsKt.emptyList();
    /**
     * Charts built by showPage, one per period. A field keeps its chart after another period is
     * shown, and stays null for a period that has never been shown.
     */
    private ReportRecordBarChart weekChart;
    private ReportRecordBarChart monthChart;
    private ReportRecordBarChart yearChart;
    /**
     * Wheel item last picked within bounds. Its start and end times bound loadTrends, and its
     * start time locates the group in updateRecords. It is not reset on tab switches.
     */
    private CalendarItem selectedRecord;

    /**
     * Replaced by setupTimeWheel whenever it gets past its early returns; updateRecords scrolls it
     * back to its initial position.
     */
    private CenterSnapRecycler timeWheel;

    /**
     * First is the wheel's item list and second is the wheel's starting index. Both come from a
     * presenter getter in showPage, and the value is null when there is no presenter.
     */
    private Pair<? extends ArrayList<CalendarItem>, Integer> chartData;

    private HashMap viewCache;

    /**
     * Last visibility hint, stored at the end of setUserVisibleHint and read by bindListeners.
     */
    private boolean userVisibleHint;
    /**
     * When true, the next updateRecords scrolls the wheel to its initial position and clears the
     * flag. reloadCurrentPage sets it, while tab switches and wheel picks clear it before loading
     * so the user's wheel position is kept.
     */
    private boolean pendingRefresh = true;

    /**
     * Static readers used by ContentClickListener, which holds the fragment but cannot reach the
     * private chart fields; the result may be null.
     */
    public static final ReportRecordBarChart getWeekChart(BaseReportPageFragment fragment) {
        return fragment.weekChart;
    }

    public static final ReportRecordBarChart getMonthChart(BaseReportPageFragment fragment) {
        return fragment.monthChart;
    }

    public static final ReportRecordBarChart getYearChart(BaseReportPageFragment fragment) {
        return fragment.yearChart;
    }

    @Override
    public BasePresenter createPresenter() {
        // Delegates to the overridable createReportPresenter. Every getPresenter() call here is
        // cast to ReportPresenter, so an override must return that type.
        return createReportPresenter();
    }

    public ReportPresenter createReportPresenter() {
        return new ReportPresenter();
    }

    @Override
    public int getLayoutId() {
        return pro.health.steptracker.pedometer.free.R.layout.cs;
    }

    @Override
    public void initView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Stored before initWidget so that any load triggered later already has the params.
        this.reportParams = createReportParams();
        initWidget();
    }

    private void initWidget() {
        // Shows or hides the sync banner according to Fit authorization before anything else is
        // drawn.
        updateSyncView();
        DateTimePickView view_time_period = (DateTimePickView) findCachedView(R.id.view_time_period);
        if (view_time_period != null) {
            view_time_period.setTabSelectCallback(pageSelectListener);
        }

        // Each of the three page containers holds its own ll_history, and all three share one
        // listener; the not-null checks throw if the layout lacks a page container.
        View la_week = findCachedView(R.id.la_week);
        Intrinsics.checkNotNullExpressionValue(la_week, "la_week");
        LinearLayout ll_history = la_week.findViewById(R.id.ll_history);
        ll_history.setOnClickListener(historyClickListener);

        View la_month = findCachedView(R.id.la_month);
        Intrinsics.checkNotNullExpressionValue(la_month, "la_month");
        LinearLayout llHistory = la_month.findViewById(R.id.ll_history);
        llHistory.setOnClickListener(historyClickListener);

        View la_year = findCachedView(R.id.la_year);
        Intrinsics.checkNotNullExpressionValue(la_year, "la_year");
        LinearLayout llHistory2 = la_year.findViewById(R.id.ll_history);
        llHistory2.setOnClickListener(historyClickListener);

        RelativeLayout report_stepv2_sync_steps = (RelativeLayout) findCachedView(R.id.report_stepv2_sync_steps);
        if (report_stepv2_sync_steps != null) {
            report_stepv2_sync_steps.setOnClickListener(new SyncStepsClickListener(this));
        }

        LinearLayout ll_content = (LinearLayout) findCachedView(R.id.ll_content);
        if (ll_content != null) {
            ll_content.setOnClickListener(new ContentClickListener(this));
        }

        // silent=true so the initial week display sends no tracking event.
        showPage(Period.WEEK, true);

        // Registers for ad readiness; onReady then reloads the current page, and onDestroyView
        // removes the listener.
        NativeAdManager.INSTANCE.addListener(this);
    }

    public abstract TrendType createReportParams();

    /**
     * 创建图表数据
     */
    public abstract ChartDataSource createChartData();

    /**
     * Calls createChartData on every styling, so the subclass supplies start, end, step, max and
     * min each time. Any period other than WEEK or MONTH gets the year setup.
     */
    private void styleChart(final ReportRecordBarChart chart, Period type) {
        ChartDataSource data = createChartData();
        switch (type) {
            case WEEK:
                ChartStyleFactory.INSTANCE.setupWeekChart(chart, data.getStartValue(), data.getEndValue(),
                        data.getStepValue(), data.getMaxValue(), data.getMinValue(), getPageName());
                break;
            case MONTH:

                ChartStyleFactory.INSTANCE.setupMonthChart(chart, data.getStartValue(), data.getEndValue(),
                        data.getStepValue(), data.getMaxValue(), data.getMinValue(), getPageName());
                break;
            default:
                ChartStyleFactory.INSTANCE.setupYearChart(chart, data.getStartValue(), data.getEndValue(),
                        data.getStepValue(), data.getMaxValue(), data.getMinValue(), getPageName());
                break;
        }
    }

    /**
     * Empties the chart container of all three pages, shows only the selected page and puts a
     * fresh chart in it. The other pages become GONE. The new chart has no data until
     * updateRecords sets it, and silent suppresses the tracker event.
     */
    private void showPage(Period type, boolean silent) {

        DateTimePickView pickView = (DateTimePickView) findCachedView(R.id.view_time_period);
        if (pickView != null) {
            pickView.setCurrentPage(type);
        }
        List<View> viewList = CollectionsKt.listOf(findCachedView(R.id.la_week), findCachedView(R.id.la_month), findCachedView(R.id.la_year));
        View viewSelect = getPageView(type);
        for (View v : viewList) {
            Intrinsics.checkNotNullExpressionValue(v, "v");
            FrameLayout fl_chart_container = v.findViewById(R.id.fl_chart_container);

            fl_chart_container.removeAllViews();

            if (Intrinsics.areEqual(v, viewSelect)) {
                v.setVisibility(View.VISIBLE);

                FragmentActivity activity = getActivity();
                if (activity == null) {
                    // A detached fragment has no activity, and this throws a NullPointerException
                    // instead of building the chart.
                    Intrinsics.throwNpe();
                }

                Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
                ReportRecordBarChart chart = new ReportRecordBarChart(activity, null, 0, 6, null);

                switch (type) {
                    case WEEK:
                        this.weekChart = chart;
                        if (!silent)
                            ReportTracker.INSTANCE.reportWeekTouch("Week", this.getPageName());
                        // Each period reads its wheel data from its own presenter getter. A null
                        // presenter leaves chartData null, and setupTimeWheel then returns before
                        // building a new wheel.
                        ReportPresenter presenter = (ReportPresenter) getPresenter();
                        chartData = presenter != null ? presenter.getStepsData() : null;
                        break;
                    case MONTH:
                        monthChart = chart;
                        if (!silent)
                            ReportTracker.INSTANCE.reportWeekTouch("Month", this.getPageName());
                        ReportPresenter presenter2 = (ReportPresenter) getPresenter();
                        chartData = presenter2 != null ? presenter2.getActiveTimeData() : null;
                        break;
                    default:
                        yearChart = chart;
                        if (!silent)
                            ReportTracker.INSTANCE.reportWeekTouch("Year", this.getPageName());
                        ReportPresenter presenter3 = (ReportPresenter) getPresenter();
                        chartData = presenter3 != null ? presenter3.getDistanceData() : null;
                        break;
                }
                // -1 is MATCH_PARENT, so the chart fills the container in both directions.
                fl_chart_container.addView(chart, new FrameLayout.LayoutParams(
                        -1, -1));
                styleChart(chart, type);
                // Runs after chartData has been replaced above, so the wheel matches the period
                // just shown.
                setupTimeWheel();
            } else {
                v.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the wheel from chartData. It returns early when there is no context, no chartData or
     * an empty list. A null list is not caught here and goes to the adapter as null.
     */
    private void setupTimeWheel() {
        if (getContext() == null) {
            return;
        }
        if (this.chartData == null) {
            return;
        }

        ArrayList<CalendarItem> firstChart = chartData.getFirst();
        if (firstChart != null && firstChart.isEmpty()) {
            return;
        }

        RecyclerView recycler_view_time_wheel = (RecyclerView) findCachedView(R.id.recycler_view_time_wheel);
        Intrinsics.checkNotNullExpressionValue(recycler_view_time_wheel, "recycler_view_time_wheel");

        Context context = getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkNotNullExpressionValue(context, "context!!");
        List<CalendarItem> timeRecordList = null;
        Pair<? extends ArrayList<CalendarItem>, Integer> firstChartPair = chartData;
        if (firstChartPair != null) {
            timeRecordList = firstChartPair.getFirst();
        }
        final ReportAdapter adapter = new ReportAdapter(context, timeRecordList);

        Integer second;
        Pair<? extends ArrayList<CalendarItem>, Integer> secondPair = chartData;
        if (secondPair != null) {
            second = secondPair.getSecond();
        } else {
            second = null;
        }
        // Starts the wheel at the pair's second value, or at 0 when that is null. For example, 12
        // items with second 11 start centred on the last item.
        timeWheel = new CenterSnapRecycler(recycler_view_time_wheel, adapter, second != null ? second : 0);
        if (this.timeWheel != null) {
            // Recolors wheel items as the centre item changes while scrolling.
            timeWheel.setCenterChangedListener(new WheelHighlightListener());
        }
        if (this.timeWheel != null) {
            timeWheel.setItemSelectedListener(new CenterSnapRecycler.OnItemSelectedListener() {
                @Override
                public void onItemPositionSelected(View view, int pos) {
                    if (view instanceof TextView) {
                        ReportAdapter.ItemStyler.applyColor((TextView) view, true);
                    }
                    ArrayList<CalendarItem> first = chartData != null ? chartData.getFirst() : null;
                    int count = 0;
                    if (first != null) {
                        count = ((List<CalendarItem>) first).size();
                    }
                    // Ignores positions outside 0 until count; with an empty or null list count is
                    // 0, so no pick is taken.
                    if (pos >= 0 && pos < count) {
                        CalendarItem selected;
                        ArrayList<CalendarItem> firstSelected = chartData != null ? chartData.getFirst() : null;
                        if (firstSelected != null) {
                            selected = firstSelected.get(pos);
                        } else {
                            selected = null;
                        }
                        selectedRecord = selected;
                        ReportTracker.INSTANCE.reportTimecircleTouch(getPeriodName(), getPageName());
                        // Cleared before loading so the reply to this load does not scroll the
                        // wheel back to its initial position.
                        pendingRefresh = false;
                        Period type;
                        DateTimePickView pickView = (DateTimePickView) findCachedView(R.id.view_time_period);
                        if (pickView != null && pickView.getCurrentPage() != null) {
                            type = pickView.getCurrentPage();
                        } else {
                            // Falls back to WEEK when the picker is missing or has no page.
                            type = defaultPage;
                        }
                        loadChart(type, true);
                    }
                }

                @Override
                public void onItemSelected(View view) {
                    if (view instanceof TextView) {
                        ReportAdapter.ItemStyler.applyColor((TextView) view, false);
                    }
                }
            });
        }
    }

    /**
     * Maps a period to its page container; every period other than WEEK or MONTH maps to the year
     * container.
     */
    private View getPageView(Period type) {
        switch (type) {
            case WEEK:
                View la_week = findCachedView(R.id.la_week);
                Intrinsics.checkNotNullExpressionValue(la_week, "la_week");
                return la_week;
            case MONTH:
                View la_month = findCachedView(R.id.la_month);
                Intrinsics.checkNotNullExpressionValue(la_month, "la_month");
                return la_month;
            default:
                View la_year = findCachedView(R.id.la_year);
                Intrinsics.checkNotNullExpressionValue(la_year, "la_year");
                return la_year;
        }
    }

    /**
     * On a tab switch it first rebuilds the chart and wheel, then keeps the wheel position and
     * loads. The load uses the times of the last wheel pick, even if that pick was made under
     * another tab.
     */
    private DateTimePickView.TabSelectCallback pageSelectListener = new DateTimePickView.TabSelectCallback() {

        /**
         * 切换周月年tab
         */
        @Override
        public void onPageSelected(Period period) {
            Intrinsics.checkNotNullParameter(period, "period");
            showPage(period, false);
            pendingRefresh = false;
            loadChart(period, false);
        }
    };

    /**
     * Gives the tracker label for the picker's page. Anything other than WEEK or MONTH, including
     * a missing picker, yields "Year".
     */
    public final String getPeriodName() {
        DateTimePickView view_time_period = (DateTimePickView) findCachedView(R.id.view_time_period);
        String period;
        Period type = view_time_period != null ? view_time_period.getCurrentPage() : null;
        if (type == Period.WEEK) {
            period = "Week";
        } else if (type == Period.MONTH) {
            period = "Month";
        } else {
            period = "Year";
        }
        return period;
    }

    private HistoryClickListener historyClickListener = new HistoryClickListener(this);

    /**
     * Refreshes only when the view exists and the last visibility hint was true.
     */
    @Override
    public void bindListeners() {
        if (getIsViewCreated() && userVisibleHint) {
            refreshCurrentPage();
        }
    }

    @Override
    public void initData() {
        // Subscribes to ComMsgEvent on the bus and reacts only to GOOGLE_FIT_REQUEST_RESULT, by
        // re-evaluating the sync banner. The subscription is handed to EventRegistrar with this
        // fragment.
        Observable observable = EventBus.INSTANCE.getSubject().ofType(ComMsgEvent.class);
        Intrinsics.checkNotNullExpressionValue(observable, "rxBus.ofType(T::class.java)");
        Disposable subscription = observable.subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                handleRxMessage((ComMsgEvent) o);
            }

            private void handleRxMessage(ComMsgEvent event) {
                if (event != null) {
                    switch (event) {
                        case GOOGLE_FIT_REQUEST_RESULT:

                            // No context means the fragment is detached, so the banner is left
                            // alone.
                            if (getContext() == null) {
                                return;
                            } else {
                                updateSyncView();
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(subscription, "RxBus.observe<ComMsgEven…          }\n            }");
        EventRegistrar.register(subscription, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from the bus and from ad readiness, and only then empties the view cache, so
        // later lookups miss it and search the current view.
        EventBus.INSTANCE.unregister(this);
        NativeAdManager.INSTANCE.removeListener(this);
        clearViewCache();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only once the view exists and the fragment becomes visible. It updates the banner,
        // reloads the data and asks NativeAdManager to fill adView. The callback reveals the ad
        // card only when it receives true.
        if (getIsViewCreated() && isVisibleToUser) {
            updateSyncView();
            refreshCurrentPage();
            NativeAdManager.INSTANCE.show((WKBaseMaterialViewCompat) findCachedView(R.id.adView), new Function1() {
                @Override
                public Object invoke(Object o) {
                    invoke(((Boolean) o).booleanValue());
                    return Unit.INSTANCE;
                }

                public final void invoke(boolean reallyInit) {
                    if (reallyInit) {
                        FrameLayout report_stepv2_ad_card = (FrameLayout) findCachedView(R.id.report_stepv2_ad_card);
                        if (report_stepv2_ad_card != null) {
                            ViewKt.setVisible(report_stepv2_ad_card, true);
                        }
                    }
                }
            });
        }
        // Stored after the work above, so bindListeners sees the latest hint.
        this.userVisibleHint = isVisibleToUser;
    }

    public void refreshCurrentPage() {
        reloadCurrentPage();
    }

    /**
     * Returns when the picker cannot be found, which is the case when the fragment has no view.
     * Otherwise it sets pendingRefresh so the data reply resets the wheel, then loads the picker's
     * page or WEEK.
     */
    private void reloadCurrentPage() {
        if (findCachedView(R.id.view_time_period) == null) {
            return;
        }
        pendingRefresh = true;

        DateTimePickView pickView = (DateTimePickView) findCachedView(R.id.view_time_period);
        Period type = (pickView != null && pickView.getCurrentPage() != null)
                ? pickView.getCurrentPage()
                : defaultPage;

        loadChart(type, true);
    }

    /**
     * Does nothing until a wheel item has been picked, or when there is no presenter. Otherwise it
     * requests trends between the item's start and end times, and isLoading is passed through to
     * the presenter.
     */
    private void loadChart(Period type, boolean isLoading) {
        CalendarItem record = selectedRecord;
        if (record != null) {
            ReportPresenter presenter;
            long startTime;
            long endTime;
            Period type2;
            presenter = (ReportPresenter) getPresenter();
            if (presenter != null) {
                type2 = type;
                startTime = record.getStartTime();
                endTime = record.getEndTime();
                presenter.loadTrends(reportParams, type2, startTime, endTime, isLoading);
            }
        }
    }

    private void updateSyncView() {
        // The banner is visible only while Fit is not authorized for the name from
        // resolvePageName.
        if (!FitPermissionHelper.isAuthorized(resolvePageName())) {
            RelativeLayout report_stepv2_sync_steps = (RelativeLayout) findCachedView(R.id.report_stepv2_sync_steps);
            if (report_stepv2_sync_steps != null) {
                report_stepv2_sync_steps.setVisibility(View.VISIBLE);
            }

        } else {
            RelativeLayout report_stepv2_sync_steps = (RelativeLayout) findCachedView(R.id.report_stepv2_sync_steps);
            if (report_stepv2_sync_steps != null) {
                report_stepv2_sync_steps.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Presenter callback for one period's records, ignored once the view is gone. Empty data shows
     * that page's empty view and hides its chart content; otherwise the chart content shows and
     * the records are stored and drawn.
     */
    @Override
    public void onRecordsLoaded(Period type, List<RecordGroup> data) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(data, "data");
        if (!getIsViewCreated()) {
            return;
        }

        View contentView = getPageView(type);
        if (data.isEmpty() || contentView == null) {
            FrameLayout view_empty = contentView.findViewById(R.id.view_empty);
            Intrinsics.checkNotNullExpressionValue(view_empty, "contentView.view_empty");
            view_empty.setVisibility(View.VISIBLE);
            RelativeLayout view_chart_content = contentView.findViewById(R.id.view_chart_content);
            Intrinsics.checkNotNullExpressionValue(view_chart_content, "contentView.view_chart_content");
            view_chart_content.setVisibility(View.GONE);
        } else {
            FrameLayout view_empty2 = contentView.findViewById(R.id.view_empty);
            Intrinsics.checkNotNullExpressionValue(view_empty2, "contentView.view_empty");
            view_empty2.setVisibility(View.GONE);
            RelativeLayout view_chart_content2 = contentView.findViewById(R.id.view_chart_content);
            Intrinsics.checkNotNullExpressionValue(view_chart_content2, "contentView.view_chart_content");
            view_chart_content2.setVisibility(View.VISIBLE);

            updateRecords(type, data);
        }
    }

    /**
     * Ad-ready callback. It repeats the banner update and reload from becoming visible, without
     * showing an ad.
     */
    public void onReady() {
        if (getIsViewCreated()) {
            updateSyncView();
            reloadCurrentPage();
        }
    }

    /**
     * Stores the data under the period of the reply, but fills the UI of the page the picker
     * currently shows. A week reply arriving while month is shown therefore redraws month from
     * monthRecords.
     */
    private void updateRecords(Period type, List<RecordGroup> data) {
        long targetTime = -1L;
        switch (type) {
            case WEEK:
                weekRecords = data;
                break;
            case MONTH:
                monthRecords = data;
                break;
            default:
                yearRecords = data;
                break;
        }

        // The flag is consumed once, so only the first reply after a reload scrolls the wheel to
        // its initial position.
        if (pendingRefresh) {
            pendingRefresh = false;
            if (timeWheel != null) {
                timeWheel.scrollToInitialPosition();
            }
        }

        Period currentPage = null;

        DateTimePickView datPickerView = (DateTimePickView) findCachedView(R.id.view_time_period);
        if (datPickerView != null) {
            currentPage = datPickerView.getCurrentPage();
        }

        // Each page searches its stored list with the selected item's start time, or with -1 when
        // nothing is picked. Year uses findRecordByYearMonth and the others use findWeekByDate.
        // The card title goes to the total text and the subtitle to the average text, then the
        // chart is refreshed and given the group's data, or null.
        if (currentPage != null) {
            switch (currentPage) {
                case WEEK:
                    ReportPresenter presenter1 = (ReportPresenter) getPresenter();
                    RecordGroup findWeek = null;
                    if (presenter1 != null) {
                        targetTime = selectedRecord != null ? selectedRecord.getStartTime() : -1L;
                        findWeek = presenter1.findWeekByDate(weekRecords, targetTime);
                    }
                    ReportPresenter presenter2 = (ReportPresenter) getPresenter();
                    LabelState card = presenter2 != null ? presenter2.buildTrendCard(reportParams, findWeek) : null;
                    View la_week = findCachedView(R.id.la_week);
                    Intrinsics.checkNotNullExpressionValue(la_week, "la_week");
                    BebasTextView tv_total_value = la_week.findViewById(R.id.tv_total_value);
                    Intrinsics.checkNotNullExpressionValue(tv_total_value, "la_week.tv_total_value");
                    tv_total_value.setText(card != null ? card.getTitle() : null);
                    View la_week1 = findCachedView(R.id.la_week);
                    Intrinsics.checkNotNullExpressionValue(la_week1, "la_week");
                    BebasTextView tv_avg_value = la_week1.findViewById(R.id.tv_avg_value);
                    Intrinsics.checkNotNullExpressionValue(tv_avg_value, "la_week.tv_avg_value");
                    tv_avg_value.setText(card != null ? card.getSubtitle() : null);
                    ReportRecordBarChart weekChartRecord = this.weekChart;
                    if (weekChartRecord != null) {
                        weekChartRecord.refresh();
                    }
                    ReportRecordBarChart weekChartRecord2 = this.weekChart;
                    if (weekChartRecord2 != null) {
                        weekChartRecord2.setChartData(findWeek != null ? findWeek.getListener() : null);
                    }
                    break;
                case MONTH:
                    ReportPresenter presenter4 = (ReportPresenter) getPresenter();
                    RecordGroup findWeek3 = null;
                    if (presenter4 != null) {
                        targetTime = selectedRecord != null ? selectedRecord.getStartTime() : -1L;
                        findWeek3 = presenter4.findWeekByDate(monthRecords, targetTime);
                    }
                    ReportPresenter presenter5 = (ReportPresenter) getPresenter();
                    LabelState card3 = presenter5 != null ? presenter5.buildTrendCard(reportParams, findWeek3) : null;
                    View la_month = findCachedView(R.id.la_month);
                    Intrinsics.checkNotNullExpressionValue(la_month, "la_month");
                    BebasTextView tv_total_value2 = la_month.findViewById(R.id.tv_total_value);
                    Intrinsics.checkNotNullExpressionValue(tv_total_value2, "la_month.tv_total_value");
                    tv_total_value2.setText(card3 != null ? card3.getTitle() : null);
                    View la_month1 = findCachedView(R.id.la_month);
                    Intrinsics.checkNotNullExpressionValue(la_month1, "la_month");
                    BebasTextView tv_avg_valueRecord = la_month1.findViewById(R.id.tv_avg_value);
                    Intrinsics.checkNotNullExpressionValue(tv_avg_valueRecord, "la_month.tv_avg_value");
                    tv_avg_valueRecord.setText(card3 != null ? card3.getSubtitle() : null);
                    ReportRecordBarChart monthChartRecord = this.monthChart;
                    if (monthChartRecord != null) {
                        monthChartRecord.refresh();
                    }
                    ReportRecordBarChart monthChartRecord2 = this.monthChart;
                    if (monthChartRecord2 != null) {
                        monthChartRecord2.setChartData(findWeek3 != null ? findWeek3.getListener() : null);
                    }
                    break;
                case YEAR:
                    ReportPresenter presenter7 = (ReportPresenter) getPresenter();
                    RecordGroup findWeek5 = null;
                    if (presenter7 != null) {
                        targetTime = selectedRecord != null ? selectedRecord.getStartTime() : -1L;
                        findWeek5 = presenter7.findRecordByYearMonth(yearRecords, targetTime);
                    }
                    ReportPresenter presenter8 = (ReportPresenter) getPresenter();
                    LabelState card4 = presenter8 != null ? presenter8.buildTrendCard(reportParams, findWeek5) : null;
                    View la_year = findCachedView(R.id.la_year);
                    Intrinsics.checkNotNullExpressionValue(la_year, "la_year");
                    BebasTextView tv_total_value3 = la_year.findViewById(R.id.tv_total_value);
                    Intrinsics.checkNotNullExpressionValue(tv_total_value3, "la_year.tv_total_value");
                    tv_total_value3.setText(card4 != null ? card4.getTitle() : null);
                    View la_year1 = findCachedView(R.id.la_year);
                    Intrinsics.checkNotNullExpressionValue(la_year1, "la_year");
                    BebasTextView tv_avg_valueRecord2 = la_year1.findViewById(R.id.tv_avg_value);
                    Intrinsics.checkNotNullExpressionValue(tv_avg_valueRecord2, "la_year.tv_avg_value");
                    tv_avg_valueRecord2.setText(card4 != null ? card4.getSubtitle() : null);
                    ReportRecordBarChart yearChartRecord = this.yearChart;
                    if (yearChartRecord != null) {
                        yearChartRecord.refresh();
                    }
                    ReportRecordBarChart yearChartRecord2 = this.yearChart;
                    if (yearChartRecord2 != null) {
                        yearChartRecord2.setChartData(findWeek5 != null ? findWeek5.getListener() : null);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public abstract String getPageName();

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * 按id缓存查找到的控件
     */
    @Override
    public View findCachedView(int id) {
        // The map is created lazily on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        // A miss searches the root view and caches the result. A cached null counts as a miss
        // again, so a missing view is searched for on every call. The method returns null when the
        // fragment has no view.
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * The companion exposes defaultPage, which is the fallback when the picker has no current
     * page.
     */
    public static final Companion Companion = new Companion(null);
    private static final Period defaultPage = Period.WEEK;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Period getDefaultPage() {
            return defaultPage;
        }
    }
}
