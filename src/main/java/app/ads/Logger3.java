/*
 * Static forwarders to the Tracker singleton; each one acts only after SessionConfig is
 * initialized and only when called on the main thread, and calls from other threads or before
 * initialization are dropped silently.
 */
package app.ads;

import android.os.Looper;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

public class Logger3 {
   /**
    * Read only through isEnabled; the log methods below do not check it.
    */
   private static boolean enabled;

   /** Set from SessionConfig.init: whether the session SDK runs in debug. */
   public static void setEnabled(boolean on) {
      enabled = on;
   }

   public static boolean isEnabled() {
      return enabled;
   }

   @MainThread
   public static void log(String msg) {
      if (SessionConfig.isInitialized() && Looper.myLooper() == Looper.getMainLooper()) {
         Tracker.holder.getInstance().sendReport(msg);
      }

   }

   @MainThread
   public static void logWithFlag(@Nullable String flag, @Nullable String label, boolean sendImmediate) {
      if (SessionConfig.isInitialized() && Looper.myLooper() == Looper.getMainLooper()) {
         Tracker.holder.getInstance().sendReportFor(flag, label, sendImmediate);
      }

   }

   @MainThread
   public static void logEvent(EventType.AdEventName adEventName, String location, @Nullable String msg, @Nullable String state) {
      if (SessionConfig.isInitialized() && Looper.myLooper() == Looper.getMainLooper()) {
         Tracker.holder.getInstance().logCustomEvent(adEventName, location, msg, state, null);
      }

   }
}
