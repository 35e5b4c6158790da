/*
 * Shows the user's gained achievements and records page analytics. initViews reads the launch
 * source from the intent and logs a show event, and initListeners routes the back arrow to
 * AchieveGainedBackClickListener. onAchieveList is the AchieveListApi callback: it fills two
 * counters and three AchieveGainedView panels from one AchieveGainedList. When any achievement is
 * gained, the activity sets result 10, which a fragment that started it through
 * Launcher.startForResult can read. Views are fetched through findCachedView, which keeps each
 * findViewById result by id.
 */
package app.components;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ads.AchieveGainedPresenter;
import app.ads.AchieveListApi;
import app.ads.AppLogger;
import app.ads.BaseMvpActivity;
import app.ads.BasePresenter;

import health.steptracker.pedometer.free.mine.model.bean.AchieveGainedList;
import health.steptracker.pedometer.free.mine.view.AchieveGainedView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Achievement gained page activity
 */
public final class AchieveGainedActivity extends BaseMvpActivity implements AchieveListApi.AchieveListCallback {
  /**
   * The single Launcher instance callers go through, since the no-argument Launcher constructor is
   * private.
   */
  public static final Launcher launcher = new Launcher(null);
  /**
   * Map from boxed view id to the view found for it; findCachedView creates it on first use.
   */
  private HashMap viewCache14;
  /**
   * Launch source read from the "sub_source" extra in initViews; it stays null when there is no
   * intent or no such extra.
   */
  private String subSource;

  @Override
  public BasePresenter syncFirebaseToken() {
    // Hands back a fresh AchieveGainedPresenter on each call, through createPresenter.
    return (BasePresenter) createPresenter();
  }

  protected AchieveGainedPresenter createPresenter() {
    return new AchieveGainedPresenter();
  }

  @Override
  public void initViews() {
    if (getIntent() != null) {
      subSource = getIntent().getStringExtra("sub_source");
    }

    // Only the sources "cos" and "entry" are copied into the "source" key; any other or missing
    // source logs the show event with the action alone.
    HashMap paraMap = new HashMap();
    paraMap.put("action", "show");
    if (TextUtils.equals("cos", subSource)) {
      paraMap.put("source", "cos");
    } else if (TextUtils.equals("entry", subSource)) {
      paraMap.put("source", "entry");
    }

    AppLogger.instance.logWithExtras("achievement_page", paraMap);
  }

  @Override
  public void initData(Bundle state) {
    AchieveGainedPresenter presenter = (AchieveGainedPresenter) getPresenter();
    if (presenter != null) {
      presenter.release();
    }

  }

  @Override
  public void initListeners() {
    // The back arrow goes through AchieveGainedBackClickListener, whose advice logs the same
    // "back" action as onBackPressed and then finishes the page.
    ImageView backView = (ImageView) findCachedView(R.id.imgv_achieve_back);
    AchieveGainedBackClickListener listener = new AchieveGainedBackClickListener(this);
    backView.setOnClickListener((View.OnClickListener) listener);

  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    AppLogger.instance.logKeyValue("achievement_page", "action", "back");
    this.finishPage();
  }

  @Override
  public void onAchieveList(AchieveGainedList data) {
    // Result 10 is set only when at least one achievement is gained; null data or a gained count
    // of zero leaves the default result for a caller that used request code 1001.
    if (data != null && data.getGainedAchieve() > 0) {
      this.setResult(10);
    }

    // Both counters are filled first, then each of the three panels gets its list, a label string,
    // a key and a running total; the combo panel always gets a total of 0.
    TextView textView = (TextView) findCachedView(R.id.tv_gained_achieve);
    Intrinsics.checkNotNull(textView, "tv_gained_achieve");
    textView.setText(String.valueOf(data != null ? data.getGainedAchieve() : null));
    textView = (TextView) findCachedView(R.id.tv_total_achieve);
    Intrinsics.checkNotNull(textView, "tv_total_achieve");
    textView.setText(String.valueOf(data != null ? data.getTotalAchieve() : null));
    ((AchieveGainedView) findCachedView(R.id.view_steps_day)).showAchievements(data != null ? data.getStepAchieveList() : null, this.getResources().getString(R.string.bn), "steps", data != null ? data.getTotalSteps() : 0);
    ((AchieveGainedView) findCachedView(R.id.view_combo)).showAchievements(data != null ? data.getComboAchieveList() : null, this.getResources().getString(R.string.an), "combo", 0.0F);
    ((AchieveGainedView) findCachedView(R.id.view_total_distance)).showAchievements(data != null ? data.getDistanceAchieveList() : null, this.getResources().getString(R.string.c9), "distance", data != null ? data.getTotalDistance() : 0.0F);
  }

  @Override
  public int getLayoutId() {
    return R.layout.ab;
  }

  /**
   * Looks a view up by id once and keeps it for later calls.
   */
  @Override
  public View findCachedView(int viewId) {
    if (this.viewCache14 == null) {
      this.viewCache14 = new HashMap();
    }

    View view = (View) this.viewCache14.get(viewId);
    // A view that findViewById cannot find is stored as null, so it is looked up again on every
    // later call.
    if (view == null) {
      view = this.findViewById(viewId);
      this.viewCache14.put(viewId, view);
    }

    return view;
  }

  public static final class Launcher {
    public final void start(Context context, String subSource) {
      // A null context makes start do nothing.
      if(context == null) {
        return;
      } else {
        Intent intent = new Intent(context, AchieveGainedActivity.class);
        intent.putExtra("sub_source", subSource);
        context.startActivity(intent);
      }
    }

    public final void startForResult(Fragment fragment, Context context, String subSource) {
      // Both context and fragment must be non-null; the fragment then receives request code 1001
      // and, if an achievement was gained, result 10 from onAchieveList.
      if(context != null) {
        Intent intent = new Intent(context, AchieveGainedActivity.class);
        intent.putExtra("sub_source", subSource);
        if(fragment != null) {
          fragment.startActivityForResult(intent, 1001);
        }
      }

    }

    private Launcher() {
    }

    public Launcher(DefaultConstructorMarker marker) {
      this();
    }
  }
}
