/*
 * Claim handler for the daily-task all-done reward. TaskEnergyActivity.refreshDailyProgress
 * attaches one of these, holding the unclaimed all-done item, to the progress claim button. A
 * click goes through AspectManager.hookViewClick in a ClaimActionTask, and claimReward passes the
 * item's task name and reward coins to the activity's presenter.
 */
package app.components;

import android.view.View;

import app.ads.AspectManager;
import app.ads.ClaimActionTask;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.TaskEnergyPresenter;


import health.steptracker.pedometer.free.taskenergy.model.bean.TaskEnergyItem;

public final class RewardClaimClickListener implements View.OnClickListener {
  final TaskEnergyActivity activity;
  private static JoinPoint.StaticPart joinPointRef = null;
  /**
   * The item captured when the listener was attached; a later task reload attaches a new listener
   * rather than updating this one.
   */
  final TaskEnergyItem item;

  static {
    initJoinPoints();
  }

  RewardClaimClickListener(TaskEnergyActivity activity, TaskEnergyItem item) {
    this.activity = activity;
    this.item = item;
  }

  private static void initJoinPoints() {
    JoinPointFactory factory;
    joinPointRef = (factory = new JoinPointFactory("TaskEnergyActivity.kt",
                                      RewardClaimClickListener.class))
        .ppp("method-execution",
             factory.ppp("11", "onClick",
                         "health.steptracker.pedometer.free.taskenergy.view.TaskEnergyActivity$refreshDailyProgress$1",
                         "android.view.View", "it", "", "void"), 859);

  }

  public static final void claimReward(RewardClaimClickListener listener, View view, JoinPoint joinPoint) {
    TaskEnergyPresenter presenter = TaskEnergyActivity.getPresenterOf(listener.activity);
    // No claim is sent when the activity has no presenter, and the click then has no effect here.
    if (presenter != null) {
      presenter.claimReward(listener.item.getTaskName(), listener.item.getRewardCoins());
    }
  }

  // The click is routed through the aspect, which runs claimReward.
  @Override
  public final void onClick(View itemView) {
    JoinPoint joinPoint = JoinPointFactory.ppp(joinPointRef, this, this, itemView);
    AspectManager aspectManager = AspectManager.getInstance();
    Object[] args = {this, itemView, joinPoint};
    aspectManager.hookViewClick(new ClaimActionTask(args).linkClosureAndJoinPoint(69648));
  }


}
