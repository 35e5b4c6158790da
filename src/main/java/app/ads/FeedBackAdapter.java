/*
 * Lists feedback categories as selectable rows in a RecyclerView. For each row, bindHolder fetches
 * the FeedBackConsumeItem through getItem, shows its category string resource and colors the row
 * by its selected flag. It then attaches a FeedBackClickListener that holds this adapter, the
 * holder and the item. On a click, that listener reads the registered FeedBackListener through the
 * static getListener and reports the item to it. The list and listener are set from outside, and
 * nothing in this adapter changes an item's selected flag.
 */
package app.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import health.steptracker.pedometer.free.mine.model.bean.FeedBackConsumeItem;

import java.util.List;

import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.Intrinsics;

public final class FeedBackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   private Context context;
   private List<FeedBackConsumeItem> items;
   /**
    * Null until setListener is called. Until then, clicks reach no one.
    */
   private FeedBackAdapter.FeedBackListener listener;

   public FeedBackAdapter(Context mContext) {
      Intrinsics.checkNotNullParameter(mContext, "mContext");
      this.context = mContext;
   }

   /**
    * Static accessor so FeedBackClickListener, a separate class, can read the private listener. It
    * may return null.
    */
   public static final FeedBackAdapter.FeedBackListener getListener(FeedBackAdapter adapter) {
      return adapter.listener;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindHolder((FeedBackAdapter.FeedBackViewHolder)holder, position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return this.createHolder(parent, viewType);
   }

   /**
    * Returns the same list object the adapter binds from, so changes made through it show only
    * after the RecyclerView is notified.
    */
   public final List<FeedBackConsumeItem> getItems() {
      return this.items;
   }

   /**
    * Keeps the list by reference without notifying the RecyclerView.
    */
   public final void setItems(List<FeedBackConsumeItem> items) {
      this.items = items;
   }

   public final void setListener(FeedBackAdapter.FeedBackListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.listener = listener;
   }

   public FeedBackAdapter.FeedBackViewHolder createHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Every viewType gets this one layout, so onBindViewHolder can always cast to
      // FeedBackViewHolder.
      View view = LayoutInflater.from(this.context).inflate(R.layout.ef, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "view");
      return new FeedBackAdapter.FeedBackViewHolder(view);
   }

   public void bindHolder(FeedBackAdapter.FeedBackViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      FeedBackConsumeItem item = this.getItem(position);
      // An out-of-range position gives null and leaves the row's views and click listener as they
      // were.
      if (item != null) {
         // getCategory holds a string resource id, which is resolved against the adapter's
         // context.
         holder.getCategoryText().setText(this.context.getString(item.getCategory()));
         if (item.getIsSelect()) {
            // Selected rows use the same green for the text and, with alpha 0x1a, for the
            // background.
            holder.getCategoryText().setTextColor(Color.parseColor("#00bc67"));
            holder.getContainer().setBackgroundColor(Color.parseColor("#1a00bc67"));
         } else {
            holder.getCategoryText().setTextColor(Color.parseColor("#333333"));
            holder.getContainer().setBackgroundColor(Color.parseColor("#4de2e2e2"));
         }

         FrameLayout container = holder.getContainer();
         // A new listener is set on every bind, so a recycled row always reports the item it
         // currently shows rather than the one it was first bound to.
         container.setOnClickListener((View.OnClickListener)(new FeedBackClickListener(this, holder, item)));
      }

   }

   @Override
   public int getItemCount() {
      List list = this.items;
      return list != null ? list.size() : 0;
   }

   private final FeedBackConsumeItem getItem(int position) {
      List list = this.items;
      FeedBackConsumeItem item;
      // Null for a missing list, a negative position, or a position at or past the size.
      if (list != null && position >= 0 && list != null && position < list.size()) {
         list = this.items;
         if (list == null) {
            Intrinsics.throwNpe();
         }

         item = (FeedBackConsumeItem)list.get(position);
      } else {
         item = null;
      }

      return item;
   }

   public interface FeedBackListener {
      void onItemClick(FeedBackConsumeItem item);
   }

   public static final class FeedBackViewHolder extends RecyclerView.ViewHolder {
      private final TextView categoryText;
      private final FrameLayout container;

      public FeedBackViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
         View view = itemView.findViewById(R.id.kz);
         Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.\u2026item_feed_back_container)");
         this.container = (FrameLayout)view;
         view = itemView.findViewById(R.id.ky);
         Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.item_feed_back_catogry)");
         // Both views are found once when the holder is made. A layout missing either id makes
         // checkExpressionValueIsNotNull throw IllegalStateException.
         this.categoryText = (TextView)view;
      }

      public final TextView getCategoryText() {
         return this.categoryText;
      }

      public final FrameLayout getContainer() {
         return this.container;
      }
   }
}
