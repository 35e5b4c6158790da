/*
 * Logging setup singleton. setDebugMode gives Logger8 level 0 when debugging and 3 otherwise, and
 * turns on either AppLogger's debug output or its reporting, never both. createConfig wraps the
 * parameters in a new ExtraLogger; getConfig returns the shared AppLogger.
 */
package app.ads;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceConfig3 {
   public static final ServiceConfig3 INSTANCE  = new ServiceConfig3();

   private ServiceConfig3() {
   }

   public final void setDebugMode(boolean isDebug) {
      Logger8.INSTANCE.setLevel( (int)(isDebug ? 0 : 3) );
      AppLogger.instance.setDebugEnabled(isDebug);
      AppLogger.instance.setReportEnabled(!isDebug);
   }

   public final EventTracker9 createConfig(HashMap<String, Object> params) {
      Intrinsics.checkNotNullParameter(params, StringDecryptor.decryptString(""));
      return new ExtraLogger(params);
   }

   public final EventTracker9 getConfig() {
      return AppLogger.instance;
   }
}
