/*
 * Helpers for reacting to window insets. doOnApplyWindowInsets records the view's padding once and
 * installs a listener that passes each insets value, plus that recorded padding, to the callback.
 * It then requests insets, waiting for the view to attach to a window if it has not yet.
 */
package app.ads;

import android.annotation.TargetApi;
import android.view.View;
import android.view.WindowInsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ViewInsetsKt {
   @TargetApi(21)
   public static final void doOnApplyWindowInsets(final View view, final Function3<? super View, ? super WindowInsets, ? super InitialPadding, Unit> f) {
      // Captured before the listener is installed, so every insets pass sees the original padding,
      // not padding set by an earlier callback: a top padding of 16 stays 16 even after a callback
      // has added a 24 inset.
      final InitialPadding initialState = snapshotPadding(view);
      view.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
         @Override
         public final WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
            Function3 callback = f;
            callback.invoke(v, insets, initialState);
            // Returns the insets as received, without consuming them.
            return insets;
         }
      });
      requestApplyInsetsWhenAttached(view);
   }

   @TargetApi(21)
   public static final void requestApplyInsetsWhenAttached(View view) {
      if (!view.isAttachedToWindow()) {
         // Defer the request until the view is attached
         view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewDetachedFromWindow(View v) {
            }

            @Override
            public void onViewAttachedToWindow(View v) {
               // Removes itself first, so a later re-attach does not request insets again.
               v.removeOnAttachStateChangeListener((View.OnAttachStateChangeListener)this);
               v.requestApplyInsets();
            }
         });
      } else {
         view.requestApplyInsets();
      }

   }

   private static final InitialPadding snapshotPadding(View view) {
      return new InitialPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
   }
}
