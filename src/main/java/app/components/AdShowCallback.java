package app.components;

import app.ads.DialogLauncher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;


/**
 * Class, representing ad show callback.
 */
final class AdShowCallback extends Lambda implements Function0 {
   AdShowCallback() {
      super(0);
   }

   @Override
   public Object invoke() {
      this.invokeShow();
      return Unit.INSTANCE;
   }

   public final void invokeShow() {
      DialogLauncher.Listener listener = DialogLauncher.Companion.getListener();
      if (listener != null) {
         listener.onDismiss();
      }
   }

   public static final AdShowCallback INSTANCE = new AdShowCallback();
}
