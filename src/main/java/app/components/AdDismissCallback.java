package app.components;

import app.ads.DialogLauncher;

import app.ads.drc;
import app.ads.kiu;
import app.ads.kqr;

/**
 * Class, representing dismiss callback.
 */
final class AdDismissCallback extends drc implements kiu {
   AdDismissCallback() {
      super(0);
   }

   @Override
   public Object invoke() {
      this.invokeDismiss();
      return kqr.ppp;
   }

   public final void invokeDismiss() {
      if (DialogLauncher.Companion.getListener() != null) {
         // notify the listener that the ad was closed
         DialogLauncher.Listener listener = DialogLauncher.Companion.getListener();
         if (listener != null) {
            listener.onAdClosed();
         }
         // set listener to null
         DialogLauncher.Companion.setListener(null);
      }
   }

   public static final AdDismissCallback INSTANCE = new AdDismissCallback();
}
