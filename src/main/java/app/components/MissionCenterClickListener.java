/*
 * Contact-us click handler for TaskEnergyActivity. Each click is wrapped in a join point and sent
 * through AspectManager.hookViewClick in a ClickInvoker. openMissionCenter then opens
 * FeedBackActivity from the listener's activity.
 */
package app.components;

import android.content.Context;
import android.view.View;

import app.ads.AspectManager;
import app.ads.ClickInvoker;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;


public final class MissionCenterClickListener implements View.OnClickListener {
  final TaskEnergyActivity activity;
  /**
   * Set once when the class loads and shared by every instance of this listener.
   */
  private static JoinPoint.StaticPart joinPointRef = null;

  static {
    initJoinPoints();
  }

  MissionCenterClickListener(TaskEnergyActivity activity) { this.activity = activity; }

  private static void initJoinPoints() {
    JoinPointFactory factory;
    joinPointRef = (factory = new JoinPointFactory("TaskEnergyActivity.kt",
                          MissionCenterClickListener.class))
        .ppp("method-execution",
             factory.ppp("11", "onClick",
                         "health.steptracker.pedometer.free.taskenergy.view.TaskEnergyActivity$initListeners$8",
                         "android.view.View", "it", "", "void"), 451);
  }

  public static final void openMissionCenter(MissionCenterClickListener listener, View view, JoinPoint joinPoint) {
    // Always passes the source "mission_center", whichever view was clicked, and uses the stored
    // activity as the launching context.
    FeedBackActivity.companion.start((Context) listener.activity, "mission_center");
  }

  // The click is routed through the aspect, which runs openMissionCenter.
  @Override
  public final void onClick(View itemView) {
    JoinPoint joinPoint = JoinPointFactory.ppp(joinPointRef, this, this, itemView);
    AspectManager aspectManager = AspectManager.getInstance();
    Object[] args = {this, itemView, joinPoint};
    aspectManager.hookViewClick(new ClickInvoker(args).linkClosureAndJoinPoint(69648));

  }
}
