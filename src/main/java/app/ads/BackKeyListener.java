/*
 * Records a back-key press as an energy-rules close with the reason "back".
 */
package app.ads;

public final class BackKeyListener extends KeyBackListener {
   BackKeyListener() {
   }

   @Override
   public void onBackKey() {
      EnergyTracker.instance.trackEnergyRulesClose("back");
   }
}
