package app.components;

import app.ads.DialogLauncher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;


/**
 * Class, representing dismiss callback.
 */
final class AdDismissCallback extends Lambda implements Function0 {
   AdDismissCallback() {
      super(0);
   }

   @Override
   public Object invoke() {
      this.invokeDismiss();
      return Unit.INSTANCE;
   }

   public final void invokeDismiss() {
      if (DialogLauncher.Companion.getListener() != null) {
         // notify the listener that the ad was closed
         DialogLauncher.Listener listener = DialogLauncher.Companion.getListener();
         if (listener != null) {
            listener.onCancel();
         }
         // set listener to null
         DialogLauncher.Companion.setListener(null);
      }
   }

   public static final AdDismissCallback INSTANCE = new AdDismissCallback();
}
