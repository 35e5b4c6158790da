/*
 * Runnable that the pay listener posts to the UI thread when the user is already premium. It
 * obtains the NavViewModel for the held activity and resets navigation to main.
 */
package health.steptracker.pedometer.free.premium;

import androidx.fragment.app.FragmentActivity;

import app.ads.NavViewModel;
import app.ads.NullChecks;

final class AlreadyPremiumRunnable implements Runnable {
    final FragmentActivity activity;

    @Override
    public final void run() {
        FragmentActivity activity = this.activity;
        NullChecks.checkNotNullExpressionValue(activity, "it");
        NavViewModel.Factory.obtain(activity).resetToMain();
    }

    AlreadyPremiumRunnable(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }
}
