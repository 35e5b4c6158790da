/*
 * Runnable that the purchase fragment posts to the UI thread after a purchase or restore activates
 * premium. It obtains the NavViewModel for the held activity and resets navigation to main.
 */
package health.steptracker.pedometer.free.premium;

import androidx.fragment.app.FragmentActivity;

import app.ads.NavViewModel;
import app.ads.NullChecks;

final class PremiumActivatedRunnable implements Runnable {
    final FragmentActivity activity;

    @Override
    public final void run() {
        FragmentActivity activity = this.activity;
        NullChecks.checkNotNullExpressionValue(activity, "it");
        NavViewModel.Factory.obtain(activity).resetToMain();
    }

    PremiumActivatedRunnable(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }
}
