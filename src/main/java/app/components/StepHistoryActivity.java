package app.components;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.ads.BaseMvpActivity;
import app.ads.BasePresenter;
import kotlin.collections.CollectionsKt;
import app.ads.HabitItemsCallbacks;
import app.ads.RefreshLayout;
import app.ads.RefreshStateListener;
import app.ads.ReportTracker;
import app.ads.ResultCallback4;
import app.ads.StepData;
import app.ads.StepHistoryPresenter;
import app.ads.StepRecordAdapter;
import app.ads.TipPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;

/**
 * 步数历史记录页面
 */
public final class StepHistoryActivity extends BaseMvpActivity<StepHistoryPresenter> implements HabitItemsCallbacks.HabitItemsLoadedListener {
    private StepRecordAdapter adapter;
    private int page = 1;
    private int pageSize = 10;
    private HashMap viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.aw;
    }

    @Override
    public void initViews() {
        ReportTracker.INSTANCE.reportHistoryShow();
        ImmersionBar it = ImmersionBar.with(this);
        Intrinsics.checkNotNullExpressionValue(it, "this");
        it.statusBarColor(R.color.jq);
        it.fitsSystemWindows(true);
        it.statusBarDarkFont(true);
        it.init();
        RecyclerView historyList = (RecyclerView)this.findCachedView(R.id.rcy_step_history);
        if (historyList != null) {
            historyList.setLayoutManager(new LinearLayoutManager(this));
        }

        this.adapter = new StepRecordAdapter(this, (List)(new ArrayList()));
        RecyclerView historyList1 = (RecyclerView)this.findCachedView(R.id.rcy_step_history);
        if (historyList1 != null) {
            historyList1.setAdapter((RecyclerView.Adapter)this.adapter);
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.page = 1;
        StepHistoryPresenter presenter = (StepHistoryPresenter)this.getPresenter();
        if (presenter != null) {
            presenter.loadHistory(this.page, this.pageSize, "");
        }

    }

    @Override
    public void initListeners() {
        ImageView backView = (ImageView)this.findCachedView(R.id.iv_back);
        if (backView != null) {
            backView.setOnClickListener((View.OnClickListener)(new StepHistoryCloseClickListener(this)));
        }

        SmartRefreshLayout refreshLayout = (SmartRefreshLayout)this.findCachedView(R.id.sr_step_history_refresh);
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new ResultCallback4() {
                @Override
                public final void onResult(RefreshLayout it) {
                    StepHistoryActivity.this.page = 1;
                    StepHistoryPresenter presenter = (StepHistoryPresenter)StepHistoryActivity.this.getPresenter();
                    if (presenter != null) {
                        presenter.loadHistory(StepHistoryActivity.this.page, StepHistoryActivity.this.pageSize, "");
                    }

                }
            });
        }

        SmartRefreshLayout loadMoreLayout = (SmartRefreshLayout)this.findCachedView(R.id.sr_step_history_refresh);
        if (loadMoreLayout != null) {
            loadMoreLayout.setOnLoadMoreListener(new RefreshStateListener() {
                @Override
                public final void onRefreshStateChanged(RefreshLayout it) {
                    StepHistoryActivity activity = StepHistoryActivity.this;
                    activity.page = activity.page + 1;
                    StepRecordAdapter current = StepHistoryActivity.this.adapter;
                    if (current != null && current.getStepRecords() != null) {
                        current = StepHistoryActivity.this.adapter;
                        if (current != null) {
                            List<StepData> records = current.getStepRecords();
                            if (records != null && !((Collection)records).isEmpty()) {
                                current = StepHistoryActivity.this.adapter;
                                List<StepData> lastRecords;
                                StepData last;
                                if (current != null && (lastRecords = current.getStepRecords()) != null) {
                                    last = CollectionsKt.last(lastRecords);
                                } else {
                                    last = null;
                                }

                                StepHistoryPresenter presenter = (StepHistoryPresenter)StepHistoryActivity.this.getPresenter();
                                if (presenter != null) {
                                    presenter.loadHistory(StepHistoryActivity.this.page, StepHistoryActivity.this.pageSize,
                                            last != null ? last.getToday() : null);
                                }
                            }
                        }
                    }

                }
            });
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ReportTracker.INSTANCE.reportHistoryClose("Back");
    }

    @Override
    public void onItemsLoaded(int page, int type, List<StepData> items) {
        if (items != null && !items.isEmpty() || type > 1) {
            if (items != null) {
                if (page <= 1) {
                    StepRecordAdapter current = this.adapter;
                    if (current != null) {
                        current.setStepRecords(items);
                    }

                    current = this.adapter;
                    if (current != null) {
                        current.notifyDataSetChanged();
                    }
                } else {
                    ArrayList<StepData> merged = new ArrayList<>();
                    StepRecordAdapter current = this.adapter;
                    List<StepData> existing = null;
                    if ((current != null ? current.getStepRecords() : null) != null) {
                        current = this.adapter;
                        Collection records = (Collection)(current != null ? current.getStepRecords() : null);
                        if (records != null && !records.isEmpty()) {
                            current = this.adapter;
                            if (current != null) {
                                existing = current.getStepRecords();
                            }
                            if (existing == null) {
                                Intrinsics.throwNpe();
                            }
                            merged.addAll((Collection)existing);
                            merged.addAll((Collection)items);
                        } else {
                            merged.addAll((Collection)items);
                        }
                    } else {
                        merged.addAll((Collection)items);
                    }

                    current = this.adapter;
                    if (current != null) {
                        current.setStepRecords((List)merged);
                    }

                    current = this.adapter;
                    if (current != null) {
                        current.notifyDataSetChanged();
                    }
                }
            }

            SmartRefreshLayout refreshLayout = (SmartRefreshLayout)this.findCachedView(R.id.sr_step_history_refresh);
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(0);
            }

            refreshLayout = (SmartRefreshLayout)this.findCachedView(R.id.sr_step_history_refresh);
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore(0);
            }

        } else {
            TipPresenter toastUtil = TipPresenter.instance;
            Context context = this;
            String message = this.getString(R.string.ov);
            Intrinsics.checkNotNullExpressionValue((Object)message, "getString(R.string.no_more_data)");
            toastUtil.showToast(context, message);
        }
    }

    @Override
    public BasePresenter syncFirebaseToken() {
        return (BasePresenter)this.createPresenter();
    }

    protected StepHistoryPresenter createPresenter() {
        return new StepHistoryPresenter();
    }

    @Override
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

}
