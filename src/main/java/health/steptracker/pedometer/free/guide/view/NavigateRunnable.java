/*
 * Runnable that obtains the NavViewModel for its stored activity and calls resetToMain.
 * TrdLoginFragment hands it to runOnUiThread for premium users.
 */
package health.steptracker.pedometer.free.guide.view;

import androidx.fragment.app.FragmentActivity;

import app.ads.NavViewModel;
import kotlin.jvm.internal.Intrinsics;

final class NavigateRunnable implements Runnable {
    final FragmentActivity activity;
    @Override
    public final void run() {
        NavViewModel.Factory factory = NavViewModel.factory;
        FragmentActivity activity = this.activity;
        Intrinsics.checkNotNullExpressionValue(activity, "it");
        factory.obtain(activity).resetToMain();
    }

    NavigateRunnable(FragmentActivity activity) {
        this.activity = activity;
    }
}
