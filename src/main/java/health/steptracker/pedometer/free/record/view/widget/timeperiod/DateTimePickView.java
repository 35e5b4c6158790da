/*
 * Shows three tabs for week, month and year, inflated from a layout and managed by a
 * SingleHighlightWidget that keeps one tab highlighted. An anonymous listener turns the selected
 * tab index into a Period, stores it as currentPage, then forwards it to the optional
 * TabSelectCallback. currentPage starts as WEEK, and setting it directly neither changes the
 * highlighted tab nor notifies the callback. Child views are found through findCachedView, which
 * memoizes lookups in a lazily created map.
 */
package health.steptracker.pedometer.free.record.view.widget.timeperiod;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads.IntEventListener;
import app.ads.NullChecks;
import app.ads.Period;
import app.ads.SingleHighlightWidget;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pro.health.steptracker.pedometer.free.R;
import kotlin.collections.CollectionsKt;

public final class DateTimePickView extends FrameLayout {
   @Nullable
   private DateTimePickView.TabSelectCallback tabSelectCallback;
   @NotNull
   private SingleHighlightWidget tabController;
   @NotNull
   private Period currentPage;
   @NotNull
   private IntEventListener tabListener;
   /**
    * Created on the first findCachedView call. It maps view ids to the views found for them.
    */
   private HashMap hashMap;

   @Nullable
   public final DateTimePickView.TabSelectCallback getTabSelectCallback() {
      return this.tabSelectCallback;
   }

   public final void setTabSelectCallback(@Nullable DateTimePickView.TabSelectCallback callback) {
      this.tabSelectCallback = callback;
   }

   @NotNull
   public final Period getCurrentPage() {
      return this.currentPage;
   }

   public final void setCurrentPage(@NotNull Period page) {
      NullChecks.checkNotNullParameter(page, "<set-?>");
      this.currentPage = page;
   }

   public DateTimePickView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.tabController = new SingleHighlightWidget();
      this.currentPage = Period.WEEK;
      this.tabListener = new IntEventListener() {
         public void onItemSelected(int index) {
            // Index 0 maps to WEEK, 1 to MONTH, and any other value, such as 2, to YEAR, matching
            // the tv_week, tv_month, tv_year order below. The page is stored before the callback
            // fires, so getCurrentPage inside the callback already returns the new page.
            DateTimePickView.this.setCurrentPage(index != 0 ? (index != 1 ? Period.YEAR : Period.MONTH) : Period.WEEK);
            DateTimePickView.TabSelectCallback callback = DateTimePickView.this.getTabSelectCallback();
            if (callback != null) {
               callback.onPageSelected(DateTimePickView.this.getCurrentPage());
            }

         }

         public void onItemChanged(int index) {
         }
      };
      inflate(context, R.layout.view_date_time_pick, (ViewGroup)this);
      // The initial selection is left to the widget's default.
      SingleHighlightWidget.setItemsWithDefaults(this.tabController, CollectionsKt.listOf(new TextView[]{(TextView)this.findCachedView(R.id.tv_week), (TextView)this.findCachedView(R.id.tv_month), (TextView)this.findCachedView(R.id.tv_year)}), 0, 2, null);
      this.tabController.setListener((IntEventListener)this.tabListener);
   }

   public DateTimePickView(@NotNull Context ctx) {
      this(ctx, (AttributeSet)null);
   }

   public DateTimePickView(@NotNull Context ctx, @Nullable AttributeSet attrs) {
      this(ctx, attrs, 0);
   }

   // Looks up a child view by id and caches the result.
   public View findCachedView(int id) {
      if (this.hashMap == null) {
         this.hashMap = new HashMap();
      }

      View view = (View)this.hashMap.get(id);
      View result = view;
      // A missing id stores null, so the next call finds null again and repeats the lookup.
      if (view == null) {
         view = this.findViewById(id);
         result = view;
         this.hashMap.put(id, view);
      }

      return result;
   }

   public interface TabSelectCallback {
      void onPageSelected(@NotNull Period page);
   }
}
