/*
 * Back-button click handler for TaskEnergyActivity. Each click is wrapped in a join point and
 * passed to AspectManager.hookViewClick inside a ShowActionTask. goBack then asks the activity to
 * handle the back press through its static onBackClick bridge.
 */
package app.components;

import android.view.View;

import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.ShowActionTask;


public final class BackClickListener implements View.OnClickListener {
  final TaskEnergyActivity activity;
  /**
   * Built once by the static initializer and shared by all instances; onClick pairs it with this
   * listener and the clicked view on each click.
   */
  private static JoinPoint.StaticPart joinPointRef = null;

  static {
    initJoinPoints();
  }

  BackClickListener(TaskEnergyActivity activity) {
    this.activity = activity;
  }

  private static void initJoinPoints() {
    JoinPointFactory factory;
    joinPointRef = (factory = new JoinPointFactory("TaskEnergyActivity.kt",
                                      BackClickListener.class))
        .ppp("method-execution",
             factory.ppp("11", "onClick",
                         "health.steptracker.pedometer.free.taskenergy.view.TaskEnergyActivity$initListeners$2",
                         "android.view.View", "it", "", "void"), 358);

  }

  // The click is routed through the aspect, which runs goBack.
  @Override
  public final void onClick(View itemView) {
    JoinPoint joinPoint = JoinPointFactory.ppp(joinPointRef, this, this, itemView);
    AspectManager aspectManager = AspectManager.getInstance();
    Object[] args = {this, itemView, joinPoint};
    aspectManager.hookViewClick(new ShowActionTask(args).linkClosureAndJoinPoint(69648));
  }

  /**
   * Reaches the activity only through the listener's field, so the listener must have been built
   * with a non-null activity.
   */
  public static final void goBack(BackClickListener listener, View view, JoinPoint joinPoint) { TaskEnergyActivity.onBackClick(listener.activity); }
}
