/*
 * Shared stateless show listener that marks the step report as shown through StepReportHelper each
 * time a dialog appears.
 */
package app.ads;

import android.content.DialogInterface;

final class ShowListener implements DialogInterface.OnShowListener {
   public static final ShowListener INSTANCE = new ShowListener();

   @Override
   public final void onShow(DialogInterface dialog) {
      StepReportHelper.Companion.getInstance().markShown();
   }
}
