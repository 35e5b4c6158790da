/*
 * Recognises energy-limit failures in a server error message and tells the user about them.
 * isEnergyLimitError looks for any of three error-code substrings. On a match it shows the string
 * resource R.string.ie as a toast through TipPresenter, then returns true.
 */
package app.ads;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;

public final class EnergyLimitChecker {
   public static final EnergyLimitChecker instance;

   public final boolean isEnergyLimitError(String message) {
      boolean isLimit;
      // A null message never matches, so it returns false with no toast. For example "...
      // errorCode = 20401 ..." matches the second test.
      if (message != null && StringUtils.contains((CharSequence)message, (CharSequence)"errorCode = 20202", false, 2, null) || message != null && StringUtils.contains((CharSequence)message, (CharSequence)"errorCode = 20401", false, 2, null) || message != null && StringUtils.contains((CharSequence)message, (CharSequence)"errorCode = 20402", false, 2, null)) {
         isLimit = true;
      } else {
         isLimit = false;
      }

      if (isLimit) {
         TipPresenter toastUtil = TipPresenter.instance;
         Context context = AppHolder.INSTANCE.getApp().getApplicationContext();
         String tips = AppHolder.INSTANCE.getApp().getString(R.string.ie);
         Intrinsics.checkNotNullExpressionValue((Object)tips, "wwkk.app().getString(R.s…energy_limit_server_tips)");
         toastUtil.showToast(context, tips);
      }

      return isLimit;
   }

   private EnergyLimitChecker() {
   }

   static {
      EnergyLimitChecker checker = new EnergyLimitChecker();
      instance = checker;
   }
}
