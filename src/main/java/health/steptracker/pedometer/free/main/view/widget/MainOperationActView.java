/*
 * A LinearLayout that inflates a layout holding a RecyclerView and shows operation-activity items
 * through a HomeOperationActAdapter. updateOperationList creates the adapter and wires the list on
 * its first non-null call, and on later calls swaps the new items in. updateActCounts edits items
 * already in the adapter, so it has an effect only after a list has been set. findCachedView keeps
 * a lazy id-to-view map so repeated lookups can skip findViewById.
 */
package health.steptracker.pedometer.free.main.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.OperaActType;
import app.ads.OperationActBean;
import app.ads.HomeOperationActAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MainOperationActView extends LinearLayout {

    /**
     * Null until the first non-null list arrives; whether it is set decides between the create
     * branch and the update branch.
     */
    private HomeOperationActAdapter adapter;
    private HashMap _$_findViewCache;

    public MainOperationActView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    // Bit 4 of mask selects the default style attribute.
    public MainOperationActView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public MainOperationActView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
        setup();
    }

    private final void inflateLayout(Context context) {
        // Inflates with this view as root, so the layout's children, including rcy_operation_act,
        // become children of this view.
        LayoutInflater.from(context).inflate(R.layout.f3, (ViewGroup) this);
    }

    private final void setup() {
    }

    public final void updateOperationList(ArrayList<OperationActBean> operationList) {
        // A null list is ignored and leaves any current items in place.
        if (operationList != null) {
            HomeOperationActAdapter adapter = this.adapter;
            if (adapter == null) {
                Context context = getContext();
                List<OperationActBean> items = (List) operationList;
                this.adapter = new HomeOperationActAdapter(context, items);
                RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rcy_operation_act);
                if (recyclerView != null) {
                    Context viewContext = getContext();
                    // This layout manager turns off vertical scrolling, and setHasFixedSize tells
                    // RecyclerView that item changes do not change its own size.
                    recyclerView.setLayoutManager(new MainOperationActView$updateOperationList$$inlined$let$lambda$1(viewContext,
                            this));
                }
                RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.rcy_operation_act);
                if (recyclerView2 != null) {
                    recyclerView2.setHasFixedSize(true);
                }
                RecyclerView recyclerView3 = (RecyclerView) findCachedView(R.id.rcy_operation_act);
                if (recyclerView3 != null) {
                    recyclerView3.setAdapter((RecyclerView.Adapter) this.adapter);
                }
            } else {
                if (adapter != null) {
                    // The new list replaces the items, and notifyDataSetChanged rebinds every row.
                    adapter.setItems((List) operationList);
                }
                HomeOperationActAdapter currentAdapter = this.adapter;
                if (currentAdapter != null) {
                    currentAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    public final void updateActCounts(int collectedCount, int totalCount) {
        HomeOperationActAdapter adapter = this.adapter;
        List<OperationActBean> items;
        if (adapter != null) {
            items = adapter.getItems();
        } else {
            items = null;
        }
        if (items != null) {
            for (OperationActBean bean : items) {
                // Only items whose act name equals the fragments type's names get the counts. If
                // none match, the notify still runs, and with no adapter yet the counts are
                // dropped.
                if (TextUtils.equals(bean.getActName(),
                        OperaActType.OPERA_ACT_TYPE_FRAGMENTS.getNames())) {
                    bean.setCollectedCount(collectedCount);
                    bean.setTotalCount(totalCount);
                }
            }
        }
        HomeOperationActAdapter currentAdapter = this.adapter;
        if (currentAdapter != null) {
            currentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * For a missing id the map stores null; get then returns null, so findViewById runs again on
     * every call for that id.
     */
    public View findCachedView(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
}
