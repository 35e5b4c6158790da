/*
 * Singleton event tracker that can write each event to Logcat and can forward it to the tracker
 * returned by AppHolder.INSTANCE.getEventTracker(). Two static flags gate these paths
 * independently: debugEnabled turns Logcat output on, and reportEnabled turns forwarding on.
 * logKeyValue wraps its single pair in a new map and sends it through logWithExtras, so both kinds
 * of event end up on the same two paths.
 */
package app.ads;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class AppLogger implements EventTracker9 {
   /**
    * These fields are static, so the instance setters change them for every caller of the shared
    * instance.
    */
   private static boolean debugEnabled;
   private static String tag;
   private static String label;
   public static final AppLogger instance;
   private static boolean reportEnabled;

   public final void setDebugEnabled(boolean debugEnabled) {
      AppLogger.debugEnabled = debugEnabled;
   }

   public final void setReportEnabled(boolean reportEnabled) {
      AppLogger.reportEnabled = reportEnabled;
   }

   @Override
   public void log(String event) {
      Intrinsics.checkNotNullParameter(event, StringCipher.decryptString(""));
      if (debugEnabled) {
         Log.d(tag, StringCipher.decryptString("") + event);
      }

      if (reportEnabled) {
         AppHolder.INSTANCE.getEventTracker().log(event);
      }

   }

   @Override
   public void logKeyValue(String event, String key, Object value) {
      Intrinsics.checkNotNullParameter(event, StringCipher.decryptString(""));
      Intrinsics.checkNotNullParameter(key, StringCipher.decryptString(""));
      AppLogger logger = instance;
      HashMap<String, Object> values = new HashMap<>();
      // A null value is stored as an empty string, so the forwarded map never holds null under
      // this key.
      values.put(key, value == null ? "" : value);
      logger.logWithExtras(event, (Map)values);
   }

   @Override
   public void logWithExtras(String event, Map<String, Object> extras) {
      Intrinsics.checkNotNullParameter(event, StringCipher.decryptString(""));
      Intrinsics.checkNotNullParameter(extras, StringCipher.decryptString(""));
      if (debugEnabled) {
         Log.d(tag, StringCipher.decryptString("") + event + StringCipher.decryptString("") + extras);
      }

      if (reportEnabled) {
         AppHolder.INSTANCE.getEventTracker().logWithExtras(event, extras);
      }

   }

   private AppLogger() {
   }

   static {
      tag = StringCipher.decryptString("");
      label = StringCipher.decryptString("");
      instance = new AppLogger();
      tag = StringCipher.decryptString("");
      label = StringCipher.decryptString("");
      // The object starts with reporting on and debug logging off; debug logging stays off until
      // setDebugEnabled(true) is called.
      reportEnabled = true;
   }

    public static final AppLogger INSTANCE = instance;
}
