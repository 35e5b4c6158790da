/*
 * Handles clicks on the drink dialog's OK button. Each click is wrapped in a join point built from
 * a static signature created once when the class loads. onGreatClick logs "great" and dismisses
 * the dialog only when its canDismiss flag is set.
 */
package app.ads;

import android.view.View;

/**
 * OkClickListener does not close the dialog itself. Each click is passed to AspectManager, which
 * decides whether onGreatClick runs.
 */
final class OkClickListener implements View.OnClickListener {
  /**
   * Built once in the static initializer and shared by every instance.
   */
  private static JoinPoint.StaticPart joinPoints;

  OkClickListener(DrinkWaterDialog dialog) {
    this.dialog = dialog;
  }

  private static void initJoinPoints() {
    JoinPointFactory factory = new JoinPointFactory("DrinkWaterAnimPopView.kt", OkClickListener.class);
    joinPoints = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.drinkw.view.DrinkWaterAnimPopView$initListeners$2", "android.view.View", "it", "", "void"), 88);
  }

  static final void onGreatClick(OkClickListener receiver, View it, JoinPoint joinPoint) {
    // A click before the wave animation finishes leaves the dialog open.
    if (DrinkWaterDialog.getCanDismiss(receiver.dialog)) {
      DrinkTracker.INSTANCE.trackSuccessPopup("great");
      receiver.dialog.dismiss();
    }

  }

  @Override
  public final void onClick(View view) {
    // Builds a new join point per click, with this listener as both this and target and the
    // clicked view as the argument.
    JoinPoint joinPoint = JoinPointFactory.makeJP(joinPoints, this, this, view);
    AspectManager.getInstance().hookViewClick(new OkClickInvocation(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
  }

  static {
    initJoinPoints();
  }

  /**
   * Set by the constructor, and onGreatClick reads it to check and dismiss the dialog.
   */
  final DrinkWaterDialog dialog;
}
