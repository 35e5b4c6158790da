/*
 * Registry callback that prints each handled event at verbose level, but only while
 * AppHolder.INSTANCE.isDebug() is true. The tag is a StringCipher prefix followed by the logger's
 * string form.
 */
package app.ads;

import android.util.Log;

final class VerboseLogger implements ListenerRegistry2.Callback2 {
   public static final VerboseLogger instance = new VerboseLogger();

   @Override
   public final void handle(Tracker3 logger, String event, String extraInfo) {
      if (AppHolder.INSTANCE.isDebug()) {
         Log.v(StringCipher.decryptString("") + logger, event + StringCipher.decryptString("") + extraInfo);
      }

   }
}
