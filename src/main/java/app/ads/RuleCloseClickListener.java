/*
 * Close-icon handler for RuleCommonDialog. onClick bundles the listener, the view and a join point
 * into a RuleCloseClosure for AspectManager.hookViewClick. The closure's run calls dismissDialog,
 * which dismisses the dialog.
 */
package app.ads;

import android.view.View;

import app.ads.JoinPoint;

final class RuleCloseClickListener implements View.OnClickListener {
   /**
    * Assigned by the static block at the bottom, which runs when the class loads and so before any
    * instance's onClick.
    */
   private static JoinPoint.StaticPart signature = null;
   final RuleCommonDialog dialog;

   RuleCloseClickListener(RuleCommonDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      JoinPoint joinPoint = JoinPointFactory.makeJP(signature, this, this, view);
      AspectManager hooks = AspectManager.getInstance();
      // The slot order must match the casts in RuleCloseClosure.run.
      Object[] state = {this, view, joinPoint};
      hooks.hookViewClick(new RuleCloseClosure(state).linkClosureAndJoinPoint(69648));
   }

   static final void dismissDialog(RuleCloseClickListener listener, View view, JoinPoint joinPoint) {
      listener.dialog.dismiss();
   }

   static {
      JoinPointFactory factory = new JoinPointFactory("RuleCommonDialog.kt", RuleCloseClickListener.class);
      signature = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.widget.dialog.comp.RuleCommonDialog$initListener$1", "android.view.View", "it", "", "void"), 34);
   }
}
