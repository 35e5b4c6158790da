/*
 * Shows a list of AchieveStatisticBean rows in a RecyclerView, each row built from one inflated
 * layout that holds an AchieveItemView. The RecyclerView calls onCreateViewHolder and
 * onBindViewHolder, which hand off to createHolder and bindHolder. bindHolder looks the row up
 * through getItem and passes it to the row's view. The item list is set from outside with
 * setItems, and it is read on every count and every bind.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import health.steptracker.pedometer.free.mine.model.bean.AchieveStatisticBean;
import health.steptracker.pedometer.free.mine.view.AchieveItemView;

import java.util.List;

import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.Intrinsics;

public final class AchieveStatisticAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Used to inflate each row's layout.
    */
   private Context context;
   private List<AchieveStatisticBean> items;

   public AchieveStatisticAdapter(Context mContext) {
      Intrinsics.checkNotNullParameter(mContext, "mContext");
      this.context = mContext;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindHolder((AchieveStatisticAdapter.AchieveViewHolder)holder, position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return this.createHolder(parent, viewType);
   }

   /**
    * Keeps the given list by reference and does not notify the RecyclerView, so callers must call
    * a notify method afterwards for visible rows to change. Passing null makes getItemCount report
    * 0.
    */
   public final void setItems(List<AchieveStatisticBean> items) {
      this.items = items;
   }

   /**
    * viewType is ignored, so every row gets the same layout and an AchieveViewHolder, which is why
    * onBindViewHolder can cast without checking. The view is inflated with attachToRoot false
    * because the RecyclerView attaches it itself, and parent only supplies layout params.
    */
   public AchieveStatisticAdapter.AchieveViewHolder createHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      View view = LayoutInflater.from(this.context).inflate(R.layout.dp, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "view");
      return new AchieveStatisticAdapter.AchieveViewHolder(view);
   }

   public void bindHolder(AchieveStatisticAdapter.AchieveViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      AchieveItemView achieveView = holder.getAchieveView();
      // getItem returns null for a position outside the list, and that null is passed to
      // bindStatistic as is.
      AchieveStatisticBean bean = this.getItem(position);
      achieveView.bindStatistic(bean);
   }

   @Override
   public int getItemCount() {
      List list = this.items;
      return list != null ? list.size() : 0;
   }

   /**
    * Returns the item at position, or null when no list is set or position is below 0 or at or
    * past the size. For a list of 3, positions 0 to 2 give items and 3 gives null.
    */
   private final AchieveStatisticBean getItem(int position) {
      List list = this.items;
      AchieveStatisticBean bean;
      if (list != null && position >= 0 && list != null && position < list.size()) {
         list = this.items;
         if (list == null) {
            Intrinsics.throwNpe();
         }

         bean = (AchieveStatisticBean)list.get(position);
      } else {
         bean = null;
      }

      return bean;
   }

   public static final class AchieveViewHolder extends RecyclerView.ViewHolder {
      private final AchieveItemView achieveView;

      public AchieveViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         // Looked up once per holder so every bind reuses the reference.
         // checkExpressionValueIsNotNull throws IllegalStateException if the layout lacks this id.
         View view = itemView.findViewById(R.id.a5s);
         Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.view_achieve_item_view)");
         this.achieveView = (AchieveItemView)view;
      }

      public final AchieveItemView getAchieveView() {
         return this.achieveView;
      }
   }
}
