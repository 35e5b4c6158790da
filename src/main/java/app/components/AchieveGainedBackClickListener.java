/*
 * Handles taps on the achievement page's back arrow by wrapping each click as a join point and
 * handing it to the shared click hook. onBackClickAdvice holds the actual logging and finishing
 * step.
 */
package app.components;

import android.view.View;

import app.ads.AppLogger;
import app.ads.AspectManager;
import app.ads.DetailBackTask;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;

/**
 * Back button listener; the click body runs through the click hooks as a join point.
 */
public final class AchieveGainedBackClickListener implements View.OnClickListener {

  /**
   * Built once in the static initializer and reused for the join point of every click.
   */
  private static JoinPoint.StaticPart staticPart = null;
  final AchieveGainedActivity activity;

  static {
    initStaticPart();
  }

  AchieveGainedBackClickListener(AchieveGainedActivity activity) {
    this.activity = activity;
  }

  private static void initStaticPart() {
    JoinPointFactory factory;
    staticPart = (factory = new JoinPointFactory("AchieveGainedActivity.kt", AchieveGainedBackClickListener.class))
        .makeStaticPart("method-execution",
            factory.makeMethodSignature("11", "onClick",
                "health.steptracker.pedometer.free.mine.view.AchieveGainedActivity$initListeners$1",
                "android.view.View", "it", "", "void"), 89);
  }

  /**
   * Logs "back" under "achievement_page", then finishes the owning activity; its parameters match
   * the order of the args array built in onClick.
   */
  public static final void onBackClickAdvice(AchieveGainedBackClickListener listener, View view, JoinPoint joinPoint) {
    AppLogger.instance.logKeyValue("achievement_page", "action", "back");
    listener.activity.finishPage();
  }

  @Override
  public final void onClick(View view) {
    JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(staticPart, this, this, view);
    AspectManager hooks = AspectManager.getInstance();
    Object[] args = new Object[]{this, view, joinPoint};
    // onClick itself neither logs nor finishes; that work is in onBackClickAdvice, reached through
    // the task passed to the hook.
    hooks.hookViewClick((new DetailBackTask(args)).linkClosureAndJoinPoint(69648));
  }
}
