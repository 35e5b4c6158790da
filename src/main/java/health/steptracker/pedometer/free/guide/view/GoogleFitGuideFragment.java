/*
 * Shows the Google Fit step of the onboarding guide and sets the title, description and tab
 * highlight on the page. The hosting activity must implement GoogleFitPageCall; onAttach enforces
 * this and onDetach drops the reference. Clicks on btnNext and btnLater go to onClick, which hands
 * them to AspectManager. handleClick then either notifies the host or navigates to R.id.w1,
 * logging an analytics event in each case. attachToPresenter lets the host start the Fit
 * permission flow through the GoogleFitGuidePresenter. Views are looked up once and cached until
 * onDestroyView.
 */
package health.steptracker.pedometer.free.guide.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.navigation.fragment.FragmentKt;

import app.ads.AppDataStore;
import app.ads.AspectManager;
import app.ads.BasePresenter;
import app.ads.FitPermissionHelper;
import app.ads.GoldAnalytics;
import app.ads.GoogleFitGuideBindTask;
import app.ads.GoogleFitGuidePresenter;
import app.ads.GoogleFitStats;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;

import health.steptracker.pedometer.free.common.base.mvpbase.BMvpFragment;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;

public final class GoogleFitGuideFragment extends BMvpFragment implements View.OnClickListener, AppDataStore {
   /**
    * Built once in the static block; it describes onClick for every join point made in onClick.
    */
   private static JoinPoint.StaticPart clickJoinPoint;
   /**
    * Set in onAttach and cleared in onDetach, so it is non-null only while attached.
    */
   private GoogleFitPageCall pageCallback;
   private HashMap viewCache;

   @Override
   public void bindListeners() {
   }

   static {
      initJoinPoints();
   }

   private static void initJoinPoints() {
      JoinPointFactory factory = new JoinPointFactory("GoogleFitGuideFragment.kt", GoogleFitGuideFragment.class);
      clickJoinPoint = factory.makeJoinPoint("method-execution", factory.makeMethodSignature("1", "onClick", "health.steptracker.pedometer.free.guide.view.GoogleFitGuideFragment", "android.view.View", "v", "", "void"), 67);
   }

   @Override
   public int getLayoutId() {
      return R.layout.ch;
   }

   @Override
   public void initView(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Every lookup is null-checked, so this page still works with a layout that lacks any of
      // these views.
      TextView titleView = (TextView)this.findCachedView(R.id.title);
      if (titleView != null) {
         titleView.setText(this.getString(R.string.jq));
      }

      TextView descView = (TextView)this.findCachedView(R.id.desc);
      if (descView != null) {
         descView.setText(this.getString(R.string.jp));
      }

      View dataTab = this.findCachedView(R.id.tabDataCenter);
      if (dataTab != null) {
         Context context = this.getContext();
         if (context == null) {
            Intrinsics.throwNpe();
         }

         dataTab.setBackgroundColor(ContextCompat.getColor(context, R.color.fv));
      }

      // tabGFitCenter gets R.color.fu while the data and login tabs get R.color.fv, which sets
      // this tab apart.
      View fitTab = this.findCachedView(R.id.tabGFitCenter);
      if (fitTab != null) {
         Context context = this.getContext();
         if (context == null) {
            Intrinsics.throwNpe();
         }

         fitTab.setBackgroundColor(ContextCompat.getColor(context, R.color.fu));
      }

      View loginTab = this.findCachedView(R.id.tabLoginCenter);
      if (loginTab != null) {
         Context context = this.getContext();
         if (context == null) {
            Intrinsics.throwNpe();
         }

         loginTab.setBackgroundColor(ContextCompat.getColor(context, R.color.fv));
      }

      GoldAnalytics.instance.trackGuidePageAppear("fit");
   }

   @Override
   public void initData() {
      // Both buttons share this fragment as their listener; handleClick tells them apart by view
      // id.
      View button = (View)((LinearLayout)this.findCachedView(R.id.btnNext));
      if (button != null) {
         button.setOnClickListener(this);
      }

      button = (View)((TextView)this.findCachedView(R.id.btnLater));
      if (button != null) {
         button.setOnClickListener(this);
      }

   }

   // Actual click body, invoked through the click hook closure.
   public static final void handleClick(GoogleFitGuideFragment fragment, View view, JoinPoint joinPoint) {
      // Id btnLater navigates to w1 and reports trackGuideLaterTouch. Id btnNext notifies the host and
      // reports trackGuideGoogleTouch. A null view or any other id does nothing.
      Integer viewId = view != null ? view.getId() : null;
      if (viewId == null || viewId != R.id.btnLater) {
         if (viewId != null && viewId == R.id.btnNext) {
            GoogleFitPageCall callback = fragment.pageCallback;
            if (callback != null) {
               // Stays silent when the fragment is detached, because pageCallback is null then.
               callback.onGuideSkipped();
            }

            GoldAnalytics.instance.trackGuideGoogleTouch();
         }
      } else {
         // Only IllegalArgumentException is caught here; any other failure from navigate
         // propagates.
         try {
            FragmentKt.findNavController(fragment).navigate(R.id.w1);
         } catch (IllegalArgumentException e) {
            e.printStackTrace();
         }

         GoldAnalytics.instance.trackGuideLaterTouch("fit");
      }

   }

   @Override
   public void onClick(View v) {
      // Bundles this, the view and the join point into a GoogleFitGuideBindTask and passes it to
      // AspectManager.hookViewClick instead of calling handleClick directly.
      JoinPoint joinPoint = JoinPointFactory.makeJP(clickJoinPoint, (Object)this, (Object)this, v);
      AspectManager hooks = AspectManager.getInstance();
      Object[] args = new Object[]{this, v, joinPoint};
      hooks.hookViewClick((new GoogleFitGuideBindTask(args)).linkClosureAndJoinPoint(69648));
   }

   public GoogleFitGuidePresenter createGuidePresenter() {
      return new GoogleFitGuidePresenter();
   }

   @Override
   public BasePresenter createPresenter() {
      return (BasePresenter)this.createGuidePresenter();
   }

   @Override
   public void onDataLoaded() {
   }

   @Override
   public void onViewDestroyed() {
   }

   @Override
   public void onAttach(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      super.onAttach(context);
      // Attaching to a host that does not implement GoogleFitPageCall fails at once with a
      // RuntimeException, not later on a click.
      if (!(context instanceof GoogleFitPageCall)) {
         throw new RuntimeException(context + " must implement GoogleFitPageCall");
      } else {
         this.pageCallback = (GoogleFitPageCall)context;
      }
   }

   @Override
   public void onDetach() {
      super.onDetach();
      // After detach, a btnNext click still logs analytics but notifies no host.
      this.pageCallback = (GoogleFitPageCall)null;
   }

   /**
    * Does nothing when no presenter exists. Otherwise it starts the presenter with GUIDE_PAGE as
    * the page source.
    */
   public final void attachToPresenter(Activity activity, int fromId, FitPermissionHelper.FitPermissionCallback callback) {
      GoogleFitGuidePresenter presenter = (GoogleFitGuidePresenter)this.getPresenter();
      if (presenter != null) {
         presenter.start(activity, fromId, callback, GoogleFitStats.PageSource.GUIDE_PAGE);
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearViewCache();
   }

   @Override
   public void clearViewCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   /**
    * Same cache rules as BaseGuideFragment.findCachedView: it returns null without a view, and
    * null lookups are retried.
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
         this.viewCache.put(id, v);
      }

      return v;
   }

   /**
    * Implemented by the host activity; onGuideSkipped runs when btnNext is clicked while attached.
    */
   public interface GoogleFitPageCall {
      void onGuideSkipped();
   }
}
