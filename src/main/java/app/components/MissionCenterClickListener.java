package app.components;

import android.content.Context;
import android.view.View;

import app.core.common.shared.AspectManager;
import app.ads.ClickInvoker;

import app.ads.dti;
import app.ads.dts;

/**
 * Click handler for the contact-us text.
 */
public final class MissionCenterClickListener implements View.OnClickListener {
  final TaskEnergyActivity activity;
  private static dts.ppp joinPointRef = null;

  static {
    initJoinPoints();
  }

  MissionCenterClickListener(TaskEnergyActivity activity) { this.activity = activity; }

  /**
   * Builds the static join point once, when the class loads. Every click reuses it.
   */
  private static void initJoinPoints() {
    dti factory;
    joinPointRef = (factory = new dti("TaskEnergyActivity.kt",
                          MissionCenterClickListener.class))
        .ppp("method-execution",
             factory.ppp("11", "onClick",
                         "health.steptracker.pedometer.free.taskenergy.view.TaskEnergyActivity$initListeners$8",
                         "android.view.View", "it", "", "void"), 451);
  }

  /**
   * Opens the feedback screen with source "mission_center".
   */
  public static final void openMissionCenter(MissionCenterClickListener listener, View view, dts joinPoint) {
    FeedBackActivity.Companion.start((Context) listener.activity, "mission_center");
  }

  // The click is routed through the aspect, which runs openMissionCenter.
  @Override
  public final void onClick(View itemView) {
    dts joinPoint = dti.ppp(joinPointRef, this, this, itemView);
    AspectManager aspectManager = AspectManager.getInstance();
    Object[] args = {this, itemView, joinPoint};
    aspectManager.hookViewClick(new ClickInvoker(args).linkClosureAndJoinPoint(69648));

  }
}
