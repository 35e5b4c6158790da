/*
 * A FrameLayout that inflates its own row layout and shows one ExpSelection: its name, real group,
 * mock group and mocked flag. setDataBean stores the bean and writes those four texts through
 * findCachedView. The listener installed in the constructor later passes the stored bean to
 * mockClick. Both fields can be changed at any time, because the listener reads them only when a
 * click arrives.
 */
package health.steptracker.pedometer.free.exp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads.ExpSelection;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ExpDisplayItemView extends FrameLayout {
   private HashMap viewCache;
   private Function1<? super ExpSelection, Unit> mockClick;
   private ExpSelection dataBean;

   /**
    * The mask picks which arguments take defaults: bit 2 turns attrs into null and bit 4 turns
    * defStyle into 0. Other bits and the marker are ignored.
    */
   public ExpDisplayItemView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyle);
   }

  public final Function1<ExpSelection, Unit> getMockClick() {
      return (Function1<ExpSelection, Unit>) this.mockClick;
   }

   public final void setMockClick(Function1<? super ExpSelection, Unit> mockClick) {
      this.mockClick = mockClick;
   }

   public final ExpSelection getDataBean() {
      return this.dataBean;
   }

   public final void setDataBean(ExpSelection dataBean) {
      this.dataBean = dataBean;
      // A null bean is stored but leaves the texts at their previous values. With a bean, each
      // not-null check throws if the layout lacks that id.
      if(dataBean != null) {
         TextView tv_exp_name = (TextView)this.findCachedView(R.id.tv_exp_name);
         Intrinsics.checkNotNullExpressionValue(tv_exp_name, "tv_exp_name");
         tv_exp_name.setText(dataBean.getExpBean().getName());
         TextView tv_group = (TextView)this.findCachedView(R.id.tv_group);
         Intrinsics.checkNotNullExpressionValue(tv_group, "tv_group");
         tv_group.setText(dataBean.getRealGroup());
         TextView tv_group_mock = (TextView)this.findCachedView(R.id.tv_group_mock);
         Intrinsics.checkNotNullExpressionValue(tv_group_mock, "tv_group_mock");
         tv_group_mock.setText(dataBean.getMockGroup());
         TextView tv_trigger = (TextView)this.findCachedView(R.id.tv_trigger);
         Intrinsics.checkNotNullExpressionValue(tv_trigger, "tv_trigger");
         // The trigger column shows one of two fixed labels chosen by isMocked().
         tv_trigger.setText(dataBean.isMocked()?"是":"否");
      }

   }

   public ExpDisplayItemView(Context ctx, AttributeSet attrs, int defStyle) {
      super(ctx, attrs, defStyle);
      Intrinsics.checkNotNullParameter(ctx, "ctx");
      // Inflating with this view as root puts the layout's views directly under the FrameLayout,
      // which is why findViewById on this view reaches them.
      inflate(this.getContext(), R.layout.d_, (ViewGroup)this);
      this.setOnClickListener((View.OnClickListener) new ExpDisplayItemView$1(this));
   }

   public View findCachedView(int id) {
      if(this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      // A null result is stored too but treated as a miss, so a missing id is searched again on
      // each call.
      if(view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   public ExpDisplayItemView(Context context) {
      // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyle 0.
      this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
   }

   public ExpDisplayItemView(Context context, AttributeSet attrs) {
      // Mask 4 keeps attrs and only defaults defStyle to 0.
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }
}
