/*
 * Holds one AnalyticsTracker in a static field shared by the whole process, reached through the
 * singleton INSTANCE or its alias instance.
 */
package app.ads;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigHolder {
   public static final ConfigHolder INSTANCE;
   private static AnalyticsTracker config;

   static {
      ConfigHolder holder = new ConfigHolder();
      INSTANCE = holder;
   }

   private ConfigHolder() {
   }

   /**
    * Returns null until setConfig has been called.
    */
   public final AnalyticsTracker getConfig() {
      return config;
   }

   /**
    * Rejects null through the Kotlin parameter check before replacing the stored tracker.
    */
   public final void setConfig(AnalyticsTracker newConfig) {
      Intrinsics.checkNotNullParameter(newConfig, DecryptUtil.decrypt("WxU="));
      config = newConfig;
   }

    public static final ConfigHolder instance = INSTANCE;
}
