/*
 * Decides whether the battery-optimization guide should appear, records that it has been shown,
 * and reports guide actions and the app's exemption status to analytics. The guide is offered only
 * on API level N or later, only until markBatteryGuideShown stores its flag, and only while the
 * app is not yet exempt from battery optimization. After markBatteryGuideShown runs,
 * shouldShowBatteryGuide returns false from then on.
 */
package app.ads;

import android.content.Context;
import android.os.Build;
import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class BatteryOptimizeHelper {
    public static final BatteryOptimizeHelper INSTANCE = new BatteryOptimizeHelper();
    
    private BatteryOptimizeHelper() {}
    
    public final boolean shouldShowBatteryGuide() {
        boolean shouldShow;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            KeyValueStore4 keyValueStore = KeyValueStore4.INSTANCE;
            // A missing flag reads as false, so a fresh install goes on to the exemption check.
            if (!keyValueStore.getStore().getBoolean("HAS_SHOWN_BATTERY_OPTIMIZE_GUIDE", 
                false)) {
                AppHelper appHelper = AppHelper.INSTANCE;
                Context context = (Context)AppHolder.INSTANCE.getApp();
                String packageName = AppHolder.INSTANCE.getApp().getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName,
                    "wwkk.app().packageName");
                // An app already exempt from optimization gets no guide, since the result is
                // negated.
                shouldShow = !appHelper.isIgnoringBatteryOptimization(context, packageName);
            } else {
                shouldShow = false;
            }
        } else {
            shouldShow = false;
        }
        
        return shouldShow;
    }
    
    public final void markBatteryGuideShown() {
        KeyValueStore4.INSTANCE.getStore().putBoolean("HAS_SHOWN_BATTERY_OPTIMIZE_GUIDE", true);
    }
    
    public final void trackBatteryGuideAction(String action) {
        Intrinsics.checkNotNullParameter(action, "action");
        Analytics2.INSTANCE.trackEvent("battery_optimization_popup", 
            TuplesKt.to("action", action));
    }
    
    public final void trackBatteryStatus() {
        AppHelper appHelper = AppHelper.INSTANCE;
        Context context = (Context)AppHolder.INSTANCE.getApp();
        String packageName = AppHolder.INSTANCE.getApp().getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "wwkk.app().packageName");
        // True means the app is already exempt; the boolean is sent as the status value.
        boolean isIgnored = appHelper.isIgnoringBatteryOptimization(context, packageName);
        Analytics2.INSTANCE.trackEvent("battery_optimization_status", 
            TuplesKt.to("status", Boolean.valueOf(isIgnored)));
    }
}
