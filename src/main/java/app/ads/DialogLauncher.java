/*
 * Starts AdSplashActivity for an ad space and keeps the caller's Listener in a static field. A
 * request that arrives within two seconds of the last accepted one is dropped.
 */
package app.ads;

import android.content.Context;

import app.components.AdSplashActivity;

public final class DialogLauncher {
   public static final DialogLauncher instance = new DialogLauncher();
   private static long lastShowTime;
   private static Listener listener;

   public final Listener getListener() {
      return listener;
   }

   public final void setListener(Listener listener) {
      DialogLauncher.listener = listener;
   }

   public final void show(Context context, int spaceId, Listener listener, int scene) {
      // A null context or a non-positive spaceId makes the call a no-op and leaves lastShowTime
      // unchanged.
      if (context != null && spaceId > 0) {
         long nowTime = System.currentTimeMillis();
         // ignore repeated requests within two seconds
         if (Math.abs(nowTime - lastShowTime) < 2000L) {
            return;
         }

         // The listener and timestamp change only when a launch goes ahead. For example, calls at
         // 0 ms and 1500 ms launch once, and a call at 2000 ms launches again.
         DialogLauncher.listener = listener;
         lastShowTime = nowTime;
         AdSplashActivity.Companion.start(context, spaceId, scene);
      }

   }

   private DialogLauncher() {
   }

   public interface Listener {
      void onDismiss();

      void onReset();

      void onConfirm();

      void onHide();

      void onCancel();
   }

    public static final DialogLauncher INSTANCE = instance, Companion = instance;
}
