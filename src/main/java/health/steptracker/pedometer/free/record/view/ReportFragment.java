/*
 * Hosts the report screen: a ViewPager of five report pages (steps, stature, distance, calories,
 * active time, in that order) tied to an XTabLayout, with native ads loaded and released as
 * visibility changes. onViewCreated builds the adapter and then restores any pending tab from an
 * activity-scoped PendingState, while visibility changes and onResume refresh the current page.
 * initData subscribes to StatureQuery events on the EventBus, so any sender can switch the pager
 * by posting a type-3 event with a tab name. Views are reached through an id cache cleared in
 * onDestroyView.
 */
package health.steptracker.pedometer.free.record.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;

import app.ads.BasePresenter;
import app.ads.EventBus;
import app.ads.EventRegistrar;
import app.ads.NativeAdManager;
import app.ads.PageFragmentAdapter;
import app.ads.PendingState;
import app.ads.Period;
import app.ads.ReportContract;
import app.ads.ReportPresenter;
import app.ads.RecordGroup;
import app.ads.ReportTracker;
import app.ads.StatureQuery;


import health.steptracker.pedometer.free.common.base.mvpbase.BMvpFragment;

import java.util.HashMap;
import java.util.List;

import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

public final class ReportFragment extends BMvpFragment implements ReportContract.IRecordView {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // initTabs must follow super so the view exists, because findCachedView returns null
        // before then and the tab layout null check would throw.
        initTabs();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // If the hint arrives before the view is created, this branch is skipped and initTabs
            // restores the tab later. Hiding the fragment releases the ad whether or not the view
            // exists.
            if (getIsViewCreated()) {
                restoreSelectedTab();
                refreshPage();
                ReportTracker.INSTANCE.reportAppear();
                NativeAdManager.INSTANCE.load();
            }
        } else {
            NativeAdManager.INSTANCE.release();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the current page on every resume, as well as on visibility changes.
        refreshPage();
    }

    /**
     * Builds the presenter handed out by createPresenter.
     */
    public ReportPresenter createPresenter5() {
        return new ReportPresenter();
    }

    @Override
    public void onDataLoaded() {
        // Indexes the adapter's fragment array by the current pager position. Only an added
        // ReportStepFragment at that position is told the data is ready; other pages are left
        // alone.
        ViewPager viewPager = (ViewPager) findCachedView(R.id.viewpager_trend);
        Intrinsics.checkNotNullExpressionValue(viewPager, "viewpager_trend");
        int currentItem = viewPager.getCurrentItem();

        if (currentItem >= 0) {
            PageFragmentAdapter pageFragmentAdapter = this.pagerAdapter;
            if (pageFragmentAdapter != null) {
                Fragment[] fragmentArray = pageFragmentAdapter.getFragments();
                if (fragmentArray != null) {
                    Fragment fragment = fragmentArray[currentItem];
                    if (fragment != null) {
                        if (fragment instanceof ReportStepFragment) {
                            ReportStepFragment reportStepFragment = (ReportStepFragment) fragment;
                            if (reportStepFragment.isAdded()) {
                                reportStepFragment.onReady();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void initData() {
        // Filters the bus subject down to StatureQuery events, and the resulting subscription is
        // registered against this fragment.
        Observable observable = EventBus.INSTANCE.getSubject().ofType(StatureQuery.class);
        Intrinsics.checkNotNullExpressionValue(observable, "rxBus.ofType(T::class.java)");

        Disposable disposable = observable.subscribe(new Consumer() {
            @Override
            public void accept(Object it) {
                handleEvent((StatureQuery) it);
            }

            public final void handleEvent(StatureQuery event) {

                Integer type;
                if (event != null) {
                    type = event.getType();
                } else {
                    type = null;
                }

                // Only type 3 is acted on; a null event or null type is ignored.
                if (type != null) {
                    if (type == 3) {
                        String tab = event.getTab();
                        byte b;

                        if (tab != null) {
                            // Maps the tab name to the page order built in initTabs: steps 0,
                            // health and weight 1, distance 2, calories 3, activetime 4. Unknown
                            // or null names give -1, which leaves the pager unchanged. For
                            // example, tab "calories" sets b = 3 and selects the calories page.
                            switch (tab) {
                                case "health":
                                    b = 1;
                                    break;
                                case "weight":
                                    b = 1;
                                    break;
                                case "calories":
                                    b = 3;
                                    break;
                                case "steps":
                                    b = 0;
                                    break;
                                case "distance":
                                    b = 2;
                                    break;
                                case "activetime":
                                    b = 4;
                                    break;
                                default:
                                    b = -1;
                            }
                        } else {
                            b = -1;
                        }
                        if (b >= 0) {
                            ViewPager viewPager = (ViewPager) findCachedView(R.id.viewpager_trend);
                            Intrinsics.checkNotNullExpressionValue(viewPager, "viewpager_trend");
                            viewPager.setCurrentItem(b);
                            // reportTab receives the same index after the pager has moved.
                            reportTab(b);
                        }
                    }
                }
            }
        });

        Intrinsics.checkNotNullExpressionValue(disposable, "RxBus.observe<StepReport\u2026          }\n            }");
        EventRegistrar.register(disposable, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this fragment from the bus and resets the ad manager only when the fragment
        // itself is destroyed, not just its view.
        EventBus.INSTANCE.unregister(this);
        NativeAdManager.INSTANCE.reset();
    }

    private final void initTabs() {
        XTabLayout xTabLayout = (XTabLayout) findCachedView(R.id.xTablayout);
        Intrinsics.checkNotNullExpressionValue(xTabLayout, "xTablayout");
        Object string;

        // These strings are only labels for the null checks, not resource lookups.
        String stepsStr = "resources.getString(R.string.tab_step)";
        String distanceStr = "resources.getString(R.string.tab_distance)";
        String caloriesStr = "resources.getString(R.string.tab_calorie)";
        // The order of this array fixes the indices used by the tab-name switch in initData and by
        // PendingState positions: 0 steps, 1 stature, 2 distance, 3 calories, 4 active time.
        PageFragmentAdapter.PageInfo[] pages = new PageFragmentAdapter.PageInfo[5];
        int length;
        length = 0;

        string = getResources().getString(R.string.up);
        Intrinsics.checkNotNullExpressionValue(string, stepsStr);
        pages[length] = new PageFragmentAdapter.PageInfo(ReportStepFragment.class, (String) string);
        length = 1;
        string = getResources().getString(R.string.xs);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.weight)");
        pages[length] = new PageFragmentAdapter.PageInfo(ReportStatureFragment.class, (String) string);
        length = 2;
        string = getResources().getString(R.string.ul);
        Intrinsics.checkNotNullExpressionValue(string, distanceStr);
        pages[length] = new PageFragmentAdapter.PageInfo(ReportDistanceFragment.class, (String) string);
        length = 3;
        string = getResources().getString(R.string.uk);
        Intrinsics.checkNotNullExpressionValue(string, caloriesStr);
        pages[length] = new PageFragmentAdapter.PageInfo(ReportCaloriesFragment.class, (String) string);
        length = 4;
        string = getResources().getString(R.string.uj);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.tab_active)");
        pages[length] = new PageFragmentAdapter.PageInfo(ReportActiveTimeFragment.class, (String) string);

        // The adapter needs the host activity as its Context, so a detached fragment throws here.
        FragmentActivity it = getActivity();
        if (it == null)
            Intrinsics.throwNpe();

        String str = "activity!!";
        Intrinsics.checkNotNullExpressionValue(it, str);
        Context fragmentActivity = (Context) it;
        // The child fragment manager makes the pages children of this fragment rather than of the
        // activity.
        FragmentManager fragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        FragmentManager localFragmentManager = fragmentManager;

        pagerAdapter = new PageFragmentAdapter(fragmentActivity,localFragmentManager ,pages);
        ViewPager it2 = (ViewPager) findCachedView(R.id.viewpager_trend);
        if (it2 != null) {
            it2.setAdapter((PagerAdapter) pagerAdapter);
        }

        it2 = (ViewPager) findCachedView(R.id.viewpager_trend);
        if (it2 != null) {
            // Keeps up to two pages on each side of the current one alive, so from the middle page
            // all five are retained.
            it2.setOffscreenPageLimit(2);
        }

        xTabLayout.setupWithViewPager((ViewPager) findCachedView(R.id.viewpager_trend));
        // Runs after the adapter is set because restoreSelectedTab checks the position against the
        // adapter's page count.
        restoreSelectedTab();
    }


    private final void refreshPage() {
        ViewPager viewPager = (ViewPager) findCachedView(R.id.viewpager_trend);
        Intrinsics.checkNotNullExpressionValue(viewPager, "viewpager_trend");
        int currentItem = viewPager.getCurrentItem();

        if (currentItem >= 0) {
            PageFragmentAdapter pageFragmentAdapter = this.pagerAdapter;
            if (pageFragmentAdapter != null) {
                Fragment[] fragmentArray = pageFragmentAdapter.getFragments();

                if (fragmentArray != null) {
                    Fragment fragment = fragmentArray[currentItem];

                    if (fragment != null) {
                        // An added BaseReportPageFragment is refreshed and the method returns.
                        // Otherwise an added ReportStatureFragment receives the pending sub-tab,
                        // which is then reset to "sub_tab" so it is passed on once. A missing
                        // adapter, an empty slot or a page not yet added does nothing.
                        if (fragment instanceof BaseReportPageFragment) {
                            BaseReportPageFragment baseRecordPageFragment = (BaseReportPageFragment) fragment;

                            if (baseRecordPageFragment.isAdded()) {
                                baseRecordPageFragment.refreshCurrentPage();
                                return;
                            }
                        }

                        if (fragment instanceof ReportStatureFragment) {
                            ReportStatureFragment summaryFragment = (ReportStatureFragment) fragment;

                            if (summaryFragment.isAdded()) {
                                summaryFragment.setSubTab(this.subTab);
                                this.subTab = "sub_tab";
                            }
                        }
                    }

                }
            }
        }
    }

    private final void restoreSelectedTab() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity == null)
            Intrinsics.throwNpe();
        // PendingState is scoped to the activity, so another fragment of the same activity can
        // leave a page index and a sub-tab name here for this screen.
        int position = ViewModelProviders.of(fragmentActivity).get(PendingState.class).takePendingValue();

        fragmentActivity = getActivity();
        if (fragmentActivity == null)
            Intrinsics.throwNpe();
        String pendingTab = ViewModelProviders.of(fragmentActivity).get(PendingState.class).takePendingText();
        // A null pending text falls back to the "sub_tab" default.
        this.subTab = pendingTab != null ? pendingTab : "sub_tab";

        // The position is applied only when 0 <= position < page count, and with no adapter the
        // count is 0. For example, position 4 with five pages selects active time, while 5 or -1
        // is ignored.
        if (position >= 0) {
            int count;

            PageFragmentAdapter pageFragmentAdapter = this.pagerAdapter;
            if (pageFragmentAdapter != null) {
                count = pageFragmentAdapter.getCount();
            } else {
                count = 0;
            }
            if (position < count) {
                ViewPager viewPager = (ViewPager) findCachedView(R.id.viewpager_trend);

                Intrinsics.checkNotNullExpressionValue(viewPager, "viewpager_trend");
                viewPager.setCurrentItem(position);
            }
        }
    }

    private final void reportTab(int position) {
        // Sends a label-switch event for positions 0 to 3; any other position, including 4, sends
        // nothing.
        switch (position) {

            case 0:
                ReportTracker.INSTANCE.reportToplabelSwitch("Steps");
                break;
            case 1:
                ReportTracker.INSTANCE.reportToplabelSwitch("Distance");
                break;
            case 2:
                ReportTracker.INSTANCE.reportToplabelSwitch("Calories");
                break;
            case 3:
                ReportTracker.INSTANCE.reportToplabelSwitch("Activetime");
                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops views of the destroyed hierarchy so the next view is searched afresh.
        clearViewCache();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ct;
    }

    @Override
    public void onViewDestroyed() {
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache55 != null) {
            this.viewCache55.clear();
        }

    }

    @Override
    public View findCachedView(int viewId) {

        if (this.viewCache55 == null) {
            this.viewCache55 = new HashMap();
        }

        // Same lookup as the pages: a miss searches the root view and stores the result, even
        // null. With no root view it returns null and caches nothing.
        View contentView = (View) this.viewCache55.get(Integer.valueOf(viewId));
        if (contentView == null) {

            contentView = getView();
            if (contentView != null)
                contentView = contentView.findViewById(viewId);
            else
                return null;
            this.viewCache55.put(Integer.valueOf(viewId), contentView);
        }
        return contentView;

    }

    /**
     * Empty companion object with no members.
     */
    public static final Companion companion = new Companion(null);
    /**
     * Pending sub-tab name for the stature page; "sub_tab" is the default value.
     */
    private String subTab = "sub_tab";
    private HashMap viewCache55;
    /**
     * Set in initTabs and null before that; restoreSelectedTab treats null as zero pages.
     */
    private PageFragmentAdapter pagerAdapter;

    @Override
    public void initView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public void onRecordsLoaded(Period type, List<RecordGroup> data) {
        // Only checks its arguments for null; the records are not used here.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void bindListeners() {
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // Delegates to createPresenter5, so each call builds a new ReportPresenter.
        return (BasePresenter) createPresenter5();
    }
}
