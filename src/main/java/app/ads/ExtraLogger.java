/*
 * Tracker that merges a fixed extras map, given at construction, into every event and then passes
 * the event to AppLogger.instance. When the stored map is null or empty, events pass through
 * unchanged.
 */
package app.ads;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ExtraLogger implements EventTracker9 {
   private final HashMap<String, Object> extras;

   @Override
   public void log(String event) {
      Intrinsics.checkNotNullParameter(event, StringCipher.decryptString(""));
      boolean noExtras;
      Map<String, Object> current = this.extras;
      // When stored extras exist, a plain event is sent through logWithExtras with a fresh mutable
      // map, so the stored extras are still attached.
      if (current != null && !current.isEmpty()) {
         noExtras = false;
      } else {
         noExtras = true;
      }

      if (noExtras) {
         AppLogger.instance.log(event);
      } else {
         this.logWithExtras(event, (Map)(new HashMap()));
      }

   }

   @Override
   public void logKeyValue(String event, String key, Object value) {
      Intrinsics.checkNotNullParameter(event, StringCipher.decryptString(""));
      Intrinsics.checkNotNullParameter(key, StringCipher.decryptString(""));
      HashMap<String, Object> values = new HashMap<>();
      values.put(key, value == null ? "" : value);
      this.logWithExtras(event, (Map)values);
   }

   @Override
   public void logWithExtras(String event, Map<String, Object> extras) {
      Intrinsics.checkNotNullParameter(event, StringCipher.decryptString(""));
      Intrinsics.checkNotNullParameter(extras, StringCipher.decryptString(""));
      boolean noExtras;
      Map<String, Object> current = this.extras;
      if (current != null && !current.isEmpty()) {
         noExtras = false;
      } else {
         noExtras = true;
      }

      if (!noExtras) {
         // putAll writes into the caller's map, so that map must be mutable. On a key clash the
         // stored value wins: the caller's {a:1} merged with stored {a:2} sends {a:2}.
         extras.putAll((Map)this.extras);
      }

      AppLogger.instance.logWithExtras(event, extras);
   }

   public ExtraLogger(HashMap<String, Object> extras) {
      this.extras = extras;
   }
}
