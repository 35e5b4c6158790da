/*
 * Wheel-module click handler for TaskEnergyActivity. A click is wrapped in a join point and passed
 * to AspectManager.hookViewClick in a ClickActionTask. goToWheel then flags the presenter as
 * launched before opening the wheel web page.
 */
package app.components;

import android.content.Context;
import android.view.View;

import app.ads.AspectManager;
import app.ads.ClickActionTask;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.OperationManager;
import app.ads.TaskEnergyPresenter;


public final class WheelGoClickListener implements View.OnClickListener {
  final TaskEnergyActivity activity;
  /**
   * Created once at class load and shared by every instance of this listener.
   */
  private static JoinPoint.StaticPart joinPointRef = null;

  static {
    initJoinPoints();
  }

  WheelGoClickListener(TaskEnergyActivity activity) {
    this.activity = activity;
  }

  private static void initJoinPoints() {
    JoinPointFactory factory;
    joinPointRef = (factory = new JoinPointFactory("TaskEnergyActivity.kt",
                                      WheelGoClickListener.class))
        .ppp("method-execution",
             factory.ppp("11", "onClick",
                         "health.steptracker.pedometer.free.taskenergy.view.TaskEnergyActivity$initListeners$6",
                         "android.view.View", "it", "", "void"), 427);

  }

  public static final void goToWheel(WheelGoClickListener listener, View view, JoinPoint joinPoint) {
    TaskEnergyPresenter presenter = TaskEnergyActivity.getPresenterOf(listener.activity);
    if (presenter != null) {
      // Set before navigation; TaskEnergyActivity.onResume reloads tasks and clears presenter
      // state only when consumeLaunchFlag() returns true.
      presenter.setLaunched(Boolean.valueOf(true));
    }

    // The page is tagged "task_wheel_module"; when there is no presenter, the flag is skipped but
    // the page still opens.
    NormalWebActivity.Companion4
        .start((Context) listener.activity, OperationManager.INSTANCE.getCollectFragmentUrl(5), 2, "task_wheel_module");
  }

  // The click is routed through the aspect, which runs goToWheel.
  @Override
  public final void onClick(View itemView) {
    JoinPoint joinPoint = JoinPointFactory.ppp(joinPointRef, this, this, itemView);
    AspectManager aspectManager = AspectManager.getInstance();
    Object[] args = {this, itemView, joinPoint};
    aspectManager.hookViewClick(new ClickActionTask(args).linkClosureAndJoinPoint(69648));

  }
}
