/*
 * Stateless singleton that reports whether the app may post notifications, using
 * NotificationManagerCompat. A null context gives false instead of an error.
 */
package app.ads;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class NotificationChecker {
   public static final NotificationChecker instance = new NotificationChecker();

   public final boolean areNotificationsEnabled2(Context context) {
      boolean enabled;
      if (context == null) {
         enabled = false;
      } else {
         NotificationManagerCompat manager = NotificationManagerCompat.from(context);
         enabled = manager.areNotificationsEnabled();
      }

      return enabled;
   }

   private NotificationChecker() {
   }

    public static final NotificationChecker INSTANCE = instance;
}
