/*
 * Check-in button handler for TaskEnergyActivity. A click is wrapped in a join point and passed to
 * AspectManager.hookViewClick inside a HideActionTask, and checkInAction then decides what the
 * click means. When today's sign check says signed, it offers the double reward through the
 * activity's DoubleRewardController. Otherwise it starts a check-in through the activity's
 * setDoubleRewardOf bridge. The listener keeps no sign state of its own and reads all of it from
 * that shared controller.
 */
package app.components;

import pro.health.steptracker.pedometer.free.R;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.ads.AppVersion;
import app.ads.AspectManager;
import app.ads.DoubleRewardController;
import app.ads.AppConfig3;
import app.ads.HideActionTask;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.LoginSession;
import app.ads.SignInTracker;


import health.steptracker.pedometer.free.main.model.bean.SignCheckBean;
import health.steptracker.pedometer.free.widget.LoadingView;
import kotlin.jvm.internal.Intrinsics;

public final class CheckInClickListener implements View.OnClickListener {
  final TaskEnergyActivity activity;
  /**
   * Created once at class load and shared across instances; each click pairs it with this listener
   * and the view.
   */
  private static JoinPoint.StaticPart joinPointRef = null;

  static {
    initJoinPoints();
  }

  CheckInClickListener(TaskEnergyActivity activity) { this.activity = activity; }

  private static void initJoinPoints() {
    JoinPointFactory factory;
    joinPointRef = (factory = new JoinPointFactory("TaskEnergyActivity.kt",
                                      CheckInClickListener.class))
        .ppp("method-execution",
             factory.ppp("11", "onClick",
                         "health.steptracker.pedometer.free.taskenergy.view.TaskEnergyActivity$initListeners$3",
                         "android.view.View", "it", "", "void"), 361);

  }

  // The click is routed through the aspect, which runs checkInAction.
  @Override
  public final void onClick(View itemView) {
    JoinPoint joinPoint = JoinPointFactory.ppp(joinPointRef, this, this, itemView);
    AspectManager aspectManager = AspectManager.getInstance();
    Object[] args = {this, itemView, joinPoint};
    aspectManager.hookViewClick(new HideActionTask(args).linkClosureAndJoinPoint(69648));
  }

  public static final void checkInAction(CheckInClickListener listener, View view, JoinPoint joinPoint) {
    SignCheckBean check = TaskEnergyActivity.getDailySignTaskHelperOf(listener.activity).getSignCheck();
    // A null sign check counts as not signed, so a click made before the first check has loaded
    // starts a check-in with isTouch true.
    if (check != null && check.isTodaySigned()) {
      // Stops before touching any view or showing the reward while the activity is finishing or
      // destroyed.
      if (listener.activity.isFinishing() || listener.activity.isDestroyed()) {
        return;
      }
      // With daily-sign rewards enabled, any user may take the double reward; otherwise only a
      // logged-in user can, and a signed but logged-out user's click does nothing.
      if (AppConfig3.instance.isDailySignRewardsEnabled()) {
        SignInTracker.instance.trackSignInDoubleTouch(TaskEnergyActivity.getDailySignTaskHelperOf(listener.activity).getSignDays(), LoginSession.INSTANCE.isLoggedIn(),
            TaskEnergyActivity.getDailySignTaskHelperOf(listener.activity).getSourceTag(), AppVersion.INSTANCE.isNetworkAvailable((Context) listener.activity));
        DoubleRewardController helper = TaskEnergyActivity.getDailySignTaskHelperOf(listener.activity);
        TaskEnergyActivity activity = listener.activity;
        LoadingView loadingView = (LoadingView) activity._$_findCachedViewById(R.id.loading_view);
        // Kotlin's null check throws if the cached lookup returned null, so both views must exist
        // in the layout before showDoubleReward is called.
        Intrinsics.checkNotNullExpressionValue(loadingView, "loading_view");
        TextView rewardText = (TextView) listener.activity._$_findCachedViewById(R.id.tv_sign_double_reward);
        Intrinsics.checkNotNullExpressionValue(rewardText, "tv_sign_double_reward");
        // Both branches make this same call with the source "mission"; they differ only in the
        // condition that admits them.
        helper.showDoubleReward((Activity) activity, loadingView, rewardText, "mission");
      } else if (LoginSession.INSTANCE.isLoggedIn()) {
        SignInTracker.instance.trackSignInDoubleTouch(TaskEnergyActivity.getDailySignTaskHelperOf(listener.activity).getSignDays(), LoginSession.INSTANCE.isLoggedIn(),
            TaskEnergyActivity.getDailySignTaskHelperOf(listener.activity).getSourceTag(), AppVersion.INSTANCE.isNetworkAvailable((Context) listener.activity));
        DoubleRewardController helper = TaskEnergyActivity.getDailySignTaskHelperOf(listener.activity);
        TaskEnergyActivity activity = listener.activity;
        LoadingView loadingView = (LoadingView) activity._$_findCachedViewById(R.id.loading_view);
        Intrinsics.checkNotNullExpressionValue(loadingView, "loading_view");
        TextView rewardText = (TextView) listener.activity._$_findCachedViewById(R.id.tv_sign_double_reward);
        Intrinsics.checkNotNullExpressionValue(rewardText, "tv_sign_double_reward");
        helper.showDoubleReward((Activity) activity, loadingView, rewardText, "mission");
      }
    } else {
      // Passes true, so performCheckIn labels a day-7 reward touch as "button" rather than
      // "mystery".
      TaskEnergyActivity.setDoubleRewardOf(listener.activity, true);
    }
  }

}
