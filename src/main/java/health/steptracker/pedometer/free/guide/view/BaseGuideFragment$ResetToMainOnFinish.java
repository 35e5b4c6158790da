/*
 * Runnable that finishGuide posts to the activity's UI thread. It gets the NavViewModel for the
 * captured activity from NavViewModel.factory.obtain and calls resetToMain on it.
 */
package health.steptracker.pedometer.free.guide.view;

import androidx.fragment.app.FragmentActivity;

import app.ads.NavViewModel;
import kotlin.jvm.internal.Intrinsics;

final class BaseGuideFragment$ResetToMainOnFinish implements Runnable {
   final FragmentActivity targetActivity;

   @Override
   public final void run() {
      NavViewModel.Factory factory = NavViewModel.factory;
      FragmentActivity activity = this.targetActivity;
      Intrinsics.checkNotNullExpressionValue(activity, "it");
      factory.obtain(activity).resetToMain();
   }

   BaseGuideFragment$ResetToMainOnFinish(FragmentActivity activity) {
      this.targetActivity = activity;
   }
}
