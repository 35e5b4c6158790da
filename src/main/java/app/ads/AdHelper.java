/*
 * Fronts ad display for callers. Optional arguments arrive through static $default bridges whose
 * bit mask picks which parameters fall back to defaults. The show methods wrap the caller's
 * lambdas in callback objects handed to AdManager or RewardedAdManager. When a show request is
 * refused, the result lambda is told false at once, so callers learn of a failure either here or
 * later from the callback. A tag helper builds time-salted hash keys.
 */
package app.ads;

import kotlin.Unit;

import android.content.Context;

import androidx.annotation.LayoutRes;

import com.gardavio.android.armada.compat.ArmadaViewCompat;
import com.dorvitec.business.func.fluyt.WKBaseMaterialViewCompat;

import kotlin.jvm.internal.Intrinsics;
import pro.health.steptracker.pedometer.free.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AdHelper {

    public static final AdHelper INSTANCE = new AdHelper();
    /**
     * Resolved once when the class loads, through TabIdHelper, so it is -1 when the configured
     * placement list is shorter than that index at that moment.
     */
    private static Integer defaultHeight = TabIdHelper.INSTANCE.getTabId(72);

    /**
     * Each set bit in i marks an omitted argument. Bit 0x4 substitutes the full_v7_with_large_icon
     * template, and bits 0x8, 0x10 and 0x20 substitute null for the three lambdas. For example, i
     * = 0x0C replaces adMarker2 with the default template and function0 with null, while function1
     * and function02 pass through.
     */
    public static void loadNativeAd$default(AdHelper adHelper, Integer num, ArmadaViewCompat armadaViewCompat, AdMarker2 adMarker2, Function0 function0, Function1 function1, Function0 function02, int i, Object obj) {
        adHelper.loadNativeAd(num, armadaViewCompat, (i & 4) != 0 ? (AdMarker2) NativeTemplate.full_v7_with_large_icon : adMarker2,
                (i & 8) != 0 ? null : function0, (i & 0x10) != 0 ? null : function1, (i & 0x20) != 0 ? null : function02);
    }

    public static void loadTemplateAd$default(AdHelper adHelper, Integer num, WKBaseMaterialViewCompat wKBaseMaterialViewCompat, Function0 function0, Function0 function02, Function1 function1, Function0 function03, int i, Object obj) {
        adHelper.loadTemplateAd(num, wKBaseMaterialViewCompat, function0, (i & 8) != 0 ? null : function02,
                (i & 0x10) != 0 ? null : function1, (i & 0x20) != 0 ? null : function03);
    }

    /**
     * Bit 0x4 falls back to the R.layout.dt layout; the lambda bits work as in the native bridge.
     */
    public static void loadLayoutAd$default(AdHelper adHelper, Integer num, WKBaseMaterialViewCompat wKBaseMaterialViewCompat, int i, Function0 function0, Function1 function1, Function0 function02, int i2, Object obj) {
        adHelper.loadLayoutAd(num, wKBaseMaterialViewCompat, (i2 & 4) != 0 ? R.layout.dt : i, (i2 & 8) != 0 ? null : function0,
                (i2 & 0x10) != 0 ? null : function1, (i2 & 0x20) != 0 ? null : function02);
    }

    public static void showInterstitial$default(AdHelper adHelper, Integer num, Function0 function0, Function1 function1, Function0 function02, Function0 function03, int i, Object obj) {
        adHelper.showInterstitial(num, (i & 2) != 0 ? null : function0, (i & 4) != 0 ? null : function1,
                (i & 8) != 0 ? null : function02, (i & 0x10) != 0 ? null : function03);
    }

    public static void showRewardAd$default(AdHelper adHelper, Context ctx, Integer num, Function0 function0, Function1 function1, Function0 function02, Function0 function03, Function0 function04, int i, Object obj) {
        adHelper.showRewardAd(ctx, num, (i & 4) != 0 ? null : function0, (i & 8) != 0 ? null : function1,
                (i & 0x10) != 0 ? null : function02, (i & 0x20) != 0 ? null : function03,
                (i & 0x40) != 0 ? null : function04);
    }

    public final void loadNativeAd(Integer type, ArmadaViewCompat adSource, AdMarker2 template, Function0<Unit> function0, Function1<? super Boolean, Unit> function1, Function0<Unit> function02) {
        Intrinsics.checkNotNullParameter(template, "template");
    }

    public final void loadLayoutAd(Integer num, WKBaseMaterialViewCompat adSource, @LayoutRes int resId, Function0<Unit> function0, Function1<? super Boolean, Unit> function1, Function0<Unit> function02) {

    }

    public final void loadTemplateAd(Integer type, WKBaseMaterialViewCompat adSource, Function0<? extends AdViewHolder> function0, Function0<Unit> function02, Function1<? super Boolean, Unit> function1, Function0<Unit> function03) {
        Intrinsics.checkNotNullParameter(function0, "createTemplate");
    }

    /**
     * function0 runs before the show attempt. The callback maps function02 to clicks, function1 to
     * the display result and function03 to the ad being hidden.
     */
    public final void showInterstitial(Integer num, Function0<Unit> function0, Function1<? super Boolean, Unit> function1, Function0<Unit> function02, Function0<Unit> function03) {
        Unit unit;
        if (function0 != null) {
            unit = function0.invoke();
        }
        boolean shown = AdManager.INSTANCE.show(new InterstitialAdCallback(function02, function1, function03));
        if (!shown && function1 != null) {
            unit = function1.invoke(false);
        }
    }

    /**
     * The listener is installed before tryShow so events raised during the show reach this call's
     * lambdas, and a fresh RewardedAdCallback starts its rewarded flag at false. function1
     * receives the display result, function02 the close and function03 the reward.
     */
    public final void showRewardAd(Context ctx, Integer num, Function0<Unit> function0, Function1<? super Boolean, Unit> function1, Function0<Unit> function02, Function0<Unit> function03, Function0<Unit> function04) {
        Unit unit;
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        if (function0 != null) {
            unit = function0.invoke();
        }
        RewardedAdManager.INSTANCE.setListener(new RewardedAdCallback(function1, function02, function03));
        boolean rewarded = RewardedAdManager.INSTANCE.tryShow();
        if (!rewarded && function1 != null) {
            unit = function1.invoke(false);
        }
    }

    /**
     * Hashes the app id, the tag and the current millisecond with AppVersion.md5, so the same tag
     * yields a new key each millisecond. For example, app id "a" and tag "b" at 1000 hash
     * "ab1000".
     */
    public final String buildTag(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        String keyStr = AppVersion.INSTANCE.md5(AppContext3.INSTANCE.getAppId() + tag + System.currentTimeMillis());
        return keyStr;
    }

    private AdHelper() {
    }

    public static final AdHelper instance = INSTANCE;
}
