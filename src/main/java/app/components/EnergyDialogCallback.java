/*
 * Reward callback for the energy-collection dialog that ignores both the dismissal and the granted
 * reward amount.
 */
package app.components;

import health.steptracker.pedometer.free.widget.dialog.energy.EnergyCollectionDialogHelper;

public final class EnergyDialogCallback implements EnergyCollectionDialogHelper.RewardCallback {
  EnergyDialogCallback() {}

  @Override
  public void onDismiss() {}

  @Override
  public void onReward(int reward) {}
}
