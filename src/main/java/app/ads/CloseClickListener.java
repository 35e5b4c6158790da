/*
 * Handles taps on the energy-rules dialog's close icon. onClick packs itself, the tapped view and
 * a join point into an EnergyDescCloseHandler and passes that handler to
 * AspectManager.hookViewClick. The handler's run calls closeDialog, which dismisses the dialog and
 * records a "close" event.
 */
package app.ads;

import android.view.View;

/**
 * Close-button listener whose onClick goes through AspectManager rather than calling closeDialog
 * directly.
 */
final class CloseClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart joinPoint = null;
   final EnergyDescDialog dialog;

   static {
      // The static join-point descriptor must exist before any onClick builds a join point from
      // it.
      ajc$preClinit();
   }

   CloseClickListener(EnergyDescDialog dialog) {
      this.dialog = dialog;
   }

   private static void ajc$preClinit() {
      JoinPointFactory factory;
      joinPoint = (factory = new JoinPointFactory("EnergyDescDialog.kt", CloseClickListener.class))
            .makeStaticPart("method-execution",
            factory.makeMethodSignature("11", "onClick",
            "health.steptracker.pedometer.free.widget.dialog.energy.EnergyDescDialog$initListener$1",
            "android.view.View", "it", "", "void"), 40);
   }

   /**
    * Receives the entries that EnergyDescCloseHandler unpacks from its state; only the listener's
    * dialog is used here.
    */
   static final void closeDialog(CloseClickListener hostClickListener, View view, JoinPoint point) {
      hostClickListener.dialog.dismiss();
      EnergyTracker.instance.trackEnergyRulesClose("close");
   }

   @Override
   public final void onClick(View view) {
      JoinPoint point = JoinPointFactory.makeJoinPoint(joinPoint, this, this, view);
      AspectManager hooks = AspectManager.getInstance();
      Object[] state = new Object[]{this, view, point};
      hooks.hookViewClick((new EnergyDescCloseHandler(state)).linkClosureAndJoinPoint(69648));
   }
}
