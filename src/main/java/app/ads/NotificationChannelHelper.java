/*
 * Ensures that, on Android 8.0 (API 26) and later, a notification channel with this id and name is
 * registered before the id is handed out. getChannelId calls createChannel on every call. Below
 * API 26 no channel is created and the id is returned unchanged.
 */
package app.ads;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationChannelHelper {
   private static String channelId;
   private static String channelName;
   public static final NotificationChannelHelper INSTANCE;

   public final String getChannelId() {
      createChannel();
      return channelId;
   }

   public final void createChannel() {
      if (Build.VERSION.SDK_INT >= 26) {
         Object service = AppHolder.INSTANCE.getContext().getSystemService(StringCipher.decryptString(""));
         if (service == null) {
            // A missing system service throws MissingValueException instead of falling through.
            throw new MissingValueException(StringCipher.decryptString(""));
         }

         NotificationManager nm = (NotificationManager)service;
         if (nm != null) {
            NotificationChannel nc = nm.getNotificationChannel(channelId);
            // An existing channel is kept only while its name matches and it has no description
            if (nc != null && Intrinsics.areEqual((Object)channelName, (Object)nc.getName().toString()) && nc.getDescription() == null) {
               return;
            }

            // Importance 3 is the platform's default level; the channel is rebuilt whenever the
            // existing one's name differs or it has a description.
            nc = new NotificationChannel(channelId, channelName, 3);
            nm.createNotificationChannel(nc);
         }
      }

   }

   private NotificationChannelHelper() {
   }

   static {
      channelId = StringCipher.decryptString("");
      channelName = StringCipher.decryptString("");
      INSTANCE = new NotificationChannelHelper();
      channelId = StringCipher.decryptString("");
      channelName = StringCipher.decryptString("");
   }
}
