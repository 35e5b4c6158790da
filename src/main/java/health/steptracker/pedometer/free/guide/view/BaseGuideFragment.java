/*
 * Base for the pages of a step-by-step guide, where each subclass names its page through
 * getPageKey. On view creation it draws a top bar with an "n/total" page counter, a back button
 * and a skip button, provided the layout contains v_guide_top. It then reports isNavigable to the
 * activity's NavViewModel. navigateToPage and navigateNext map page keys from
 * NavViewModel.factory.getNavTabs to navigation destinations. Leaving the guide, through skip or
 * by passing the last tab, posts a resetToMain call to the UI thread. Looked-up views are cached
 * by id until onDestroyView.
 */
package health.steptracker.pedometer.free.guide.view;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import pro.health.steptracker.pedometer.free.R;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.FragmentKt;

import com.dorvitec.business.base.WKBaseFragment;

import app.ads.AppHolder;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import app.ads.CashLog;
import app.ads.NavViewModel;
import kotlin.reflect.KProperty;
import app.ads.EventTracker9;

import java.util.HashMap;
import kotlin.jvm.internal.PropertyReference1Impl;

public abstract class BaseGuideFragment extends WKBaseFragment {
   // Reflected descriptor of the lazily delegated "dp" property.
   static final KProperty[] propertyDelegates = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseGuideFragment.class), "dp", "getDp()Lhealth/steptracker/pedometer/free/common/dp/SharedIDpRecord;"))};
   /**
    * Never assigned here, so getLayoutId returns 0 unless a subclass overrides it. In that case
    * onCreateView inflates nothing and returns null.
    */
   private int layoutId;
   /**
    * Created on first lookup; maps view ids to views found under getView().
    */
   private HashMap viewCache;
   /**
    * Built in the constructor and read only through getDp.
    */
   private final Lazy dpLazy;

   /**
    * Throws a NullPointerException when the fragment has no activity, so call it only while
    * attached.
    */
   public final NavViewModel getGuideHelper() {
      NavViewModel.Factory factory = NavViewModel.factory;
      FragmentActivity activity = this.getActivity();
      if (activity == null) {
         Intrinsics.throwNpe();
      }

      Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
      return factory.obtain(activity);
   }

   public int getLayoutId() {
      return this.layoutId;
   }

   protected boolean isNavigable() {
      return true;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      CashLog.log("guide_ create page " + this.getPageKey());
      if (this.getLayoutId() != 0) {
         return inflater.inflate(this.getLayoutId(), container, false);
      }
      return null;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // The top bar is wired only when the inflated layout contains v_guide_top; pages without it
      // skip the counter and buttons.
      if ((androidx.constraintlayout.widget.ConstraintLayout)findCachedView(R.id.v_guide_top) != null) {
         this.initTopBar();
      }

      this.getGuideHelper().setShown(this.isNavigable());
   }

   private final void initTopBar() {
      // indexOf returns -1 when the page key is not among the tabs, so such a page shows
      // "0/total".
      int index = ArraysKt.indexOf(NavViewModel.factory.getNavTabs(), this.getPageKey());
      // Example: index 1 among 4 tabs produces "2/4".
      String showPageNum = index + 1 + "/" + NavViewModel.factory.getNavTabs().length;
      SpannableString ss = new SpannableString(showPageNum);
      Context context = this.getContext();
      if (context == null) {
         Intrinsics.throwNpe();
      }

      final int textHighlightColor = ContextCompat.getColor(context, pro.health.steptracker.pedometer.free.R.color.ft);
      // The span length is the digit count of index. With index 1 of 4, it colors the "2" in
      // "2/4". Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE.
      ss.setSpan(new ForegroundColorSpan(textHighlightColor), 0, String.valueOf(index).length(), 17);
      TextView pageIndexView = (TextView)findCachedView(R.id.tv_page_index);
      Intrinsics.checkNotNullExpressionValue(pageIndexView, "tv_page_index");
      pageIndexView.setText(ss);
      ImageView backView = (ImageView)findCachedView(R.id.iv_nav_back);
      Intrinsics.checkNotNullExpressionValue(backView, "iv_nav_back");
      // Back is hidden on the first tab and on pages that
      // are not navigable.
      int visibility = View.GONE;
      // Example: index 0 or a page whose isNavigable returns false keeps the back button GONE.
      if (index != 0 && this.isNavigable()) {
         visibility = View.VISIBLE;
      }

      backView.setVisibility(visibility);
      ((ImageView)findCachedView(R.id.iv_nav_back)).setOnClickListener((View.OnClickListener)(new BaseGuideFragment$BackClick(this)));
      ((TextView)findCachedView(R.id.tv_skip)).setOnClickListener((View.OnClickListener)(new BaseGuideFragment$SkipClick(this)));
   }

   public abstract String getPageKey();

   /**
    * By default skipping ends the whole guide; subclasses may override this to do something else.
    */
   protected void onSkip() {
      this.finishGuide();
   }

   /**
    * Unknown keys map to id 0 and cause no navigation. Any exception from navigate is printed and
    * swallowed, so a missing destination does not crash the page.
    */
   protected final void navigateToPage(String page) {
      Intrinsics.checkNotNullParameter(page, "page");
      int id;
      // The key-to-id table here must stay identical to the one in navigateNext, or the two ways
      // of moving between pages would disagree.
      switch (page) {
         case "drink_goal":
            id = pro.health.steptracker.pedometer.free.R.id.vt;
            break;
         case "screen_reminder":
            id = pro.health.steptracker.pedometer.free.R.id.vy;
            break;
         case "google_fit":
            id = pro.health.steptracker.pedometer.free.R.id.vv;
            break;
         case "reward":
            id = pro.health.steptracker.pedometer.free.R.id.vz;
            break;
         case "widget":
            id = pro.health.steptracker.pedometer.free.R.id.w2;
            break;
         case "bmi":
            id = pro.health.steptracker.pedometer.free.R.id.vs;
            break;
         case "login":
            id = pro.health.steptracker.pedometer.free.R.id.vw;
            break;
         case "step_goal":
            id = pro.health.steptracker.pedometer.free.R.id.w0;
            break;
         default:
            id = 0;
            break;
      }

      if (id != 0) {
         try {
            FragmentKt.findNavController(this).navigate(id);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

   }

   public final void navigateNext() {
      // If the current key is absent from the tabs, indexOf gives -1 and nextIndex becomes 0,
      // which leads to the first tab. Example: with 3 tabs and the current page at index 2,
      // nextIndex is 3, which is not below 3, so the guide ends.
      int nextIndex = ArraysKt.indexOf(NavViewModel.factory.getNavTabs(), this.getPageKey()) + 1;
      String[] tabs = NavViewModel.factory.getNavTabs();
      if (nextIndex < tabs.length) {
         String nextKey = tabs[nextIndex];
         int nextId;
         switch (nextKey) {
            case "drink_goal":
               nextId = pro.health.steptracker.pedometer.free.R.id.vt;
               break;
            case "screen_reminder":
               nextId = pro.health.steptracker.pedometer.free.R.id.vy;
               break;
            case "google_fit":
               nextId = pro.health.steptracker.pedometer.free.R.id.vv;
               break;
            case "reward":
               nextId = pro.health.steptracker.pedometer.free.R.id.vz;
               break;
            case "widget":
               nextId = pro.health.steptracker.pedometer.free.R.id.w2;
               break;
            case "bmi":
               nextId = pro.health.steptracker.pedometer.free.R.id.vs;
               break;
            case "login":
               nextId = pro.health.steptracker.pedometer.free.R.id.vw;
               break;
            case "step_goal":
               nextId = pro.health.steptracker.pedometer.free.R.id.w0;
               break;
            default:
               nextId = 0;
               break;
         }

         // A tab key outside the table yields 0, and nothing happens: neither navigation nor
         // leaving the guide.
         if (nextId != 0) {
            try {
               FragmentKt.findNavController(this).navigate(nextId);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      } else {
         // Last page reached: leave the guide.
         FragmentActivity activity = this.getActivity();
         // A detached fragment has no activity, so the reset is silently dropped in that case.
         if (activity != null) {
            activity.runOnUiThread((Runnable)(new BaseGuideFragment$ResetToMainOnNext(activity)));
         }
      }

   }

   /**
    * Posting through runOnUiThread lets a skip from any thread reset the guide on the UI thread.
    */
   private final void finishGuide() {
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         activity.runOnUiThread((Runnable)(new BaseGuideFragment$ResetToMainOnFinish(activity)));
      }

   }

   /**
    * Falls back to the application context from AppHolder while the fragment is detached, so
    * callers always get a context.
    */
   protected final Context getSafeContext() {
      Context context = this.getContext();
      if (context == null) {
         context = (Context)AppHolder.instance.getAppContext();
      }

      return context;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   /**
    * The first call runs DpFactory, which needs an attached activity because getGuideHelper throws
    * without one. Later calls return the same cached object.
    */
   public final EventTracker9 getDp() {
      Lazy lazy = this.dpLazy;
      KProperty property = propertyDelegates[0];
      return (EventTracker9)lazy.getValue();
   }

   public BaseGuideFragment() {
      final class DpFactory extends Lambda<EventTracker9> implements Function0<EventTracker9> {
         @Override
         public final EventTracker9 invoke() {
            return BaseGuideFragment.this.getGuideHelper().getDp();
         }

         DpFactory() {
            super(0);
         }
      }

      // Kotlin's lazy with only an initializer is synchronized, so concurrent first calls to getDp
      // still build the value once.
      this.dpLazy = LazyKt.lazy((Function0)(new DpFactory()));
   }

   @Override
   public void clearViewCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   /**
    * Returns null when there is no view hierarchy yet or it is already gone.
    */
   @Override
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View v = (View)this.viewCache.get(id);
      if (v == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         v = root.findViewById(id);
         // A null result from findViewById is also stored, but get then returns null again, so a
         // later call retries the lookup.
         this.viewCache.put(id, v);
      }

      return v;
   }
}
