/*
 * Singleton over a key-value store that holds app settings: the mock-VIP and debug-SKU flags, the
 * first launch time and the foreground timestamps. Each getter reads straight from the store and
 * each setter writes to it, so values persist across launches. getKeva2 opens the store through
 * KevaProvider on its first call and reuses it after that. Premium state is not stored here; it is
 * asked of PremiumManager.
 */
package app.ads;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.reflect.KProperty;

public final class AppSettings3 {
    public static final AppSettings3 INSTANCE = new AppSettings3();

    static final KProperty[] delegatedProperties;

    private static final Lazy kevaLazy;

    private static boolean mockVipCache;

    private static boolean debugSkuCache;

    private static long firstLaunchTimeCache;

    private AppSettings3() {
    }

    public final boolean isEnabled() {
        return true;
    }

    public final boolean isMockVip() {
        // Reads the stored flag on each call and returns false when the key was never written.
        return this.getKeva2().getBoolean("mock_vip", false);
    }

    public final void setMockVip(boolean value) {
        mockVipCache = value;
        this.getKeva2().putBoolean("mock_vip", value);
    }

    public final boolean isUsePremiumDebugSku() {
        return this.getKeva2().getBoolean("use_premium_debug_sku", false);
    }

    public final void setUsePremiumDebugSku(boolean value) {
        debugSkuCache = value;
        this.getKeva2().putBoolean("use_premium_debug_sku", value);
    }

    public final boolean isPremium() {
        return PremiumManager.instance.isPremium();
    }

    public final long getFirstLaunchTime() {
        return this.getKeva2().getLong("first_launch_time", 0L);
    }

    public final void setFirstLaunchTime(long value) {
        firstLaunchTimeCache = value;
        // The time is written only once. It is stored only while the key still reads 0 (unset), so
        // a later call, for example at the next launch, never moves the recorded first launch.
        if (this.getKeva2().getLong("first_launch_time", 0L) == 0L) {
            this.getKeva2().putLong("first_launch_time", value);
        }
    }

    // Counts the first launch day as day 1.
    public final int getDaysSinceFirstLaunch() {
        int days = DateUtils3.daysBetween(this.getFirstLaunchTime(), System.currentTimeMillis()) + 1;
        // The result is clamped to at least 1, so a first launch time that lies after now still
        // gives day 1. If daysBetween returns 4, the result is 5.
        return days < 1 ? 1 : days;
    }

    public final void setEnterForegroundTime(long value) {
        this.getKeva2().putLong("enter_foreground_time", value);
    }

    public final long getEnterForegroundTime() {
        return this.getKeva2().getLong("enter_foreground_time", 0L);
    }

    public final void setAppForegroundTime(long value) {
        this.getKeva2().putLong("app_foreground_time", value);
    }

    public final long getAppForegroundTime() {
        return this.getKeva2().getLong("app_foreground_time", 0L);
    }

    public final KeyValueStore4 getKeva2() {
        Lazy lazy = kevaLazy;
        KProperty property = delegatedProperties[0];
        return (KeyValueStore4)lazy.getValue();
    }

    static {
        delegatedProperties = new KProperty[]{(KProperty) kotlin.jvm.internal.Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppSettings3.class), "keva", "getKeva()Lhealth/steptracker/pedometer/free/keva/Keva;"))};
        kevaLazy = LazyKt.lazy((Function0)KevaProvider.INSTANCE);
    }
}
