/*
 * My-rewards click handler for TaskEnergyActivity. A click is wrapped in a join point and routed
 * through AspectManager.hookViewClick in an ImageActionTask. redeemReward first lets AppNavigator
 * show a sign-in prompt and opens the reward web page only when no prompt was shown.
 */
package app.components;

import android.content.Context;
import android.view.View;

import app.ads.AppNavigator;
import app.ads.AspectManager;
import app.ads.OperationManager;
import app.ads.ImageActionTask;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.SignInArgs;
import app.ads.SocialPlatform;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RewardRedeemClickListener implements View.OnClickListener {
  final TaskEnergyActivity activity;
  /**
   * Initialised once by the static block; each click wraps it together with this listener and the
   * clicked view.
   */
  private static JoinPoint.StaticPart joinPointRef = null;

  static {
    initJoinPoints();
  }

  RewardRedeemClickListener(TaskEnergyActivity activity) { this.activity = activity; }

  private static void initJoinPoints() {
    JoinPointFactory factory;
    joinPointRef = (factory = new JoinPointFactory("TaskEnergyActivity.kt",
                                      RewardRedeemClickListener.class))
        .ppp("method-execution",
             factory.ppp("11", "onClick",
                         "health.steptracker.pedometer.free.taskenergy.view.TaskEnergyActivity$initListeners$7",
                         "android.view.View", "it", "", "void"), 435);

  }

  public static final void redeemReward(RewardRedeemClickListener listener, View view, JoinPoint joinPoint) {
    // A true result from showPrompt means the prompt took over the click, so the web page opens
    // only on false. The prompt is built with the source "main_user_bonus" and a null social
    // platform.
    if (!AppNavigator.INSTANCE.showPrompt((Context) listener.activity, new SignInArgs("main_user_bonus", (SocialPlatform) null, 2, (DefaultConstructorMarker) null))) {
      NormalWebActivity.Companion4.start(
          (Context) listener.activity, OperationManager.INSTANCE.getRewardUrl(""), 4, null);
    }

  }

  // The click is routed through the aspect, which runs redeemReward.
  @Override
  public final void onClick(View itemView) {
    JoinPoint joinPoint = JoinPointFactory.ppp(joinPointRef, this, this, itemView);
    AspectManager aspectManager = AspectManager.getInstance();
    Object[] args = {this, itemView, joinPoint};
    aspectManager.hookViewClick(new ImageActionTask(args).linkClosureAndJoinPoint(69648));

  }

}
