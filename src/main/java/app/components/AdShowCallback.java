package app.components;

import app.ads.DialogLauncher;

import app.ads.drc;
import app.ads.kiu;
import app.ads.kqr;

/**
 * Class, representing ad show callback.
 */
final class AdShowCallback extends drc implements kiu {
   AdShowCallback() {
      super(0);
   }

   @Override
   public Object invoke() {
      this.invokeShow();
      return kqr.ppp;
   }

   public final void invokeShow() {
      DialogLauncher.Listener listener = DialogLauncher.Companion.getListener();
      if (listener != null) {
         listener.onDismiss();
      }
   }

   public static final AdShowCallback INSTANCE = new AdShowCallback();
}
