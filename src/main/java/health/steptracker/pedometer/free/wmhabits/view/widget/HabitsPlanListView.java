/*
 * Shows the list of habit plans in a two-column grid and reports taps on plans. The constructor
 * inflates the layout and finds the RecyclerView. setPlans creates the adapter on its first
 * non-null list and attaches the tap wrapper; later calls only replace the items. The wrapper
 * forwards each tap to chooseListener and reports it, and release detaches both listeners.
 */
package health.steptracker.pedometer.free.wmhabits.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.HabitPlan;
import app.ads.HabitsAnalytics;
import app.ads.HabitPlanListAdapter;
import app.ads.HabitPlanListAdapter.OnItemClickListener;

import java.util.List;

import pro.health.steptracker.pedometer.free.R;

public final class HabitsPlanListView extends LinearLayout {
   private HabitPlanListAdapter adapter;
   private OnItemClickListener chooseListener;
   private RecyclerView recyclerView;

   /**
    * Static accessor that the anonymous tap wrapper uses to read the current choose listener.
    */
   public static final OnItemClickListener getChooseListener(HabitsPlanListView view) {
      return view.chooseListener;
   }

   /**
    * Delegates to the two-argument constructor, which inflates the layout and finds recyclerView.
    */
   public HabitsPlanListView(Context context) {
      this(context, (AttributeSet)null);
   }

   public HabitsPlanListView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.inflate4(context);
      // The adapter is still null here, so this call attaches nothing; setPlans calls it again
      // right after creating the adapter.
      this.setAdapterListener();
   }

   public final void setChooseListener(OnItemClickListener listener) {
      this.chooseListener = listener;
   }

   private final void inflate4(Context context) {
      LayoutInflater.from(context).inflate(R.layout.em, (ViewGroup)this);
      this.recyclerView = (RecyclerView)this.findViewById(R.id.qm);
   }

   private final void setAdapterListener() {
      HabitPlanListAdapter currentAdapter = this.adapter;
      if (currentAdapter != null) {
         currentAdapter.setListener(new OnItemClickListener() {
            // chooseListener is read at tap time. The "click" event is reported even when no
            // listener is set, with a null plan name when plan is null.
            @Override
            public void onItemClick(HabitPlan plan) {
               OnItemClickListener listener = HabitsPlanListView.getChooseListener(HabitsPlanListView.this);
               if (listener != null) {
                  listener.onItemClick(plan);
               }

               String planName;
               if (plan != null) {
                  planName = plan.getHabitPlanName();
               } else {
                  planName = null;
               }

               HabitsAnalytics.reportPlan("click", planName);
            }
         });
      }

   }

   /**
    * A null list is ignored. For example, a first call with 5 plans creates a span-2 grid of three
    * rows and a new adapter; a second call with 3 plans reuses that adapter and redraws it.
    */
   public final void setPlans(List<HabitPlan> planList) {
      if (this.getContext() != null) {
         if (planList != null) {
            HabitPlanListAdapter currentAdapter = this.adapter;
            RecyclerView list;
            if (currentAdapter == null) {
               list = this.recyclerView;
               if (list != null) {
                  Context context = this.getContext();
                  list.setLayoutManager(new GridLayoutManager(context, 2));
               }

               list = this.recyclerView;
               if (list != null) {
                  list.setHasFixedSize(true);
               }

               Context adapterContext = this.getContext();
               this.adapter = new HabitPlanListAdapter(adapterContext, planList);
               // This must come after the adapter is created, because setAdapterListener attaches
               // only when the adapter is non-null.
               this.setAdapterListener();
               list = this.recyclerView;
               if (list != null) {
                  list.setAdapter((RecyclerView.Adapter)this.adapter);
               }
            } else {
               if (currentAdapter != null) {
                  currentAdapter.setItems(planList);
               }

               currentAdapter = this.adapter;
               if (currentAdapter != null) {
                  currentAdapter.notifyDataSetChanged();
               }
            }
         }

      }
   }

   /**
    * After this call, taps reach no choose listener. The adapter is kept, and a later setPlans
    * only replaces its items and does not call setAdapterListener again.
    */
   public final void release() {
      this.chooseListener = (OnItemClickListener)null;
      HabitPlanListAdapter currentAdapter = this.adapter;
      if (currentAdapter != null) {
         currentAdapter.clearListener();
      }

   }
}
