/*
 * Guide page that offers the app's home-screen widget. onViewCreated logs a show event, loads the
 * background and creates an AppWidgetHost (started at once) and an AppWidgetManager, then attaches
 * the two button listeners. The listener classes call back through getAppWidgetManager, goNext and
 * getTracker, so the manager exists before any click. Views come from an id cache that
 * onDestroyView empties after stopping the host.
 */
package health.steptracker.pedometer.free.guide.view.widget;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.ads.EventTracker9;

import health.steptracker.pedometer.free.guide.view.BaseGuideFragment;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;

import java.util.HashMap;

/**
 * Page for guide to bind widget
 */
public final class GuideWidgetFragment extends BaseGuideFragment
{
  /**
   * Maps boxed view ids to the views found under getView(); it is created on the first lookup and
   * emptied by clearViewCache.
   */
  private HashMap _$_findViewCache;
  private final int appWidgetHostId = 512;
  private AppWidgetHost appWidgetHost;
  private AppWidgetManager appWidgetManager;

  @Override
  public int getLayoutId() {
    return R.layout.cm;
  }

  @Override
  public String getPageKey() {
    return "widget";
  }

  /**
   * Static bridge that the click handlers use to advance to the next guide page.
   */
  public static final void goNext(GuideWidgetFragment $this) {
    $this.navigateNext();
  }

  /**
   * Gets app widget manager.
   *
   * @return the app widget manager
   */
  public final AppWidgetManager getAppWidgetManager() {
    return this.appWidgetManager;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    EventTracker9 tracker = getDp();
    if(tracker != null) {
      tracker.track("guide_widget_page", "action", "show");
    }

    // The host and manager are set up before initActions attaches listeners that read the manager.
    loadBackground();
    setupAppWidgetHost();
    initActions();
  }

  private void loadBackground() {
    ImageView imgBg = (ImageView)this.findCachedView(R.id.imgv_guide_widget_bg);
    if(imgBg != null) {
      // The same drawable serves as both placeholder and image, and Glide's memory cache is
      // skipped for it.
      Glide.with(getSafeContext()).load(Integer.valueOf(R.drawable.ok)).asBitmap().fitCenter().skipMemoryCache(true).placeholder(R.drawable.ok).into(imgBg);
    }

  }

  @Override
  public void onSkip() {
    super.onSkip();
    EventTracker9 tracker = getDp();
    if(tracker != null) {
      tracker.track("guide_widget_page", "action", "skip");
    }

  }

  private void setupAppWidgetHost() {
    appWidgetHost = new AppWidgetHost(this.getContext(), appWidgetHostId);
    appWidgetManager = AppWidgetManager.getInstance(this.getContext());
    AppWidgetHost host = appWidgetHost;
    if(null != host) {
      host.startListening();
    }

  }

  private void initActions() {
    TextView turnOnView = (TextView)this.findCachedView(R.id.tv_turn_on);
    turnOnView.setOnClickListener(new GuideWidgetFragmentFirstClickHandler(this));
    TextView notNowView = (TextView)this.findCachedView(R.id.tv_not_now);
    notNowView.setOnClickListener(new GuideWidgetFragmentSecondClickHandler(this));
  }

  @Override
  public void onDestroyView() {
    // Ends the listening begun in setupAppWidgetHost. The cache is cleared afterwards so that a
    // recreated view never gets views from the old hierarchy.
    if(appWidgetHost != null) {
      appWidgetHost.stopListening();
    }
    super.onDestroyView();
    clearViewCache();
  }

  @Override
  public void clearViewCache() {
    if(this._$_findViewCache != null) {
      this._$_findViewCache.clear();
    }

  }

  @Override
  public View findCachedView(int id) {
    if(this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }

    // A miss, including a stored null, retries findViewById; with no root view it returns null and
    // caches nothing.
    View view = (View)this._$_findViewCache.get(Integer.valueOf(id));
    if(view == null) {
      View rootView = this.getView();
      if(rootView == null) {
        return null;
      }

      view = rootView.findViewById(id);
      this._$_findViewCache.put(Integer.valueOf(id), view);
    }

    return view;
  }

  public static final EventTracker9 getTracker(GuideWidgetFragment $this) {
    return $this.getDp();
  }
}
