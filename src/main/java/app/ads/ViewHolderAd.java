/*
 * Overlay ad around one existing View. createView returns that view. attach moves the view from
 * its current parent into a given group. loadAd posts the view's removal from its parent to the
 * handler. show and hide do nothing.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import kotlin.jvm.internal.Intrinsics;

public final class ViewHolderAd extends AdOverlay {
   private final View view;

   /**
    * Static accessor that lets the posted runnable reach the view.
    */
   public static final View viewOf(ViewHolderAd holderAd) {
      return holderAd.view;
   }

   @Override
   public View createView() {
      return this.view;
   }

   @Override
   public int getAdFormat() {
      return CodeTable.INSTANCE.getCode43();
   }

   public final void recycle() {
      this.handleRecycle();
   }

   public final void onDetach() {
      this.handleDetach();
   }

   @Override
   public boolean attach(ViewGroup group) {
      Intrinsics.checkNotNullParameter(group, StringDecoder.decryptString(""));
      ViewParent parent = this.view.getParent();
      // A non-ViewGroup parent cannot release the view, so it stays put and attach reports false.
      // Android's addView throws if the child still has a parent.
      if (parent != null) {
         if (!(parent instanceof ViewGroup)) {
            return false;
         }

         ((ViewGroup)parent).removeView(this.view);
         group.addView(this.view);
      } else {
         group.addView(this.view);
      }

      return true;
   }

   @Override
   public void loadAd() {
      // The parent captured here is removed from later, even if the view has moved by the time the
      // runnable runs.
      ViewParent parent = this.view.getParent();
      if (parent != null && parent instanceof ViewGroup) {
         this.getHandler().post(new Runnable() {
            @Override
            public final void run() {
               ((ViewGroup)parent).removeView(ViewHolderAd.viewOf(ViewHolderAd.this));
            }
         });
      }

   }

   @Override
   public void show() {
   }

   @Override
   public void hide() {
   }

   public ViewHolderAd(View view) {
      super();
      Intrinsics.checkNotNullParameter(view, StringDecoder.decryptString(""));
      this.view = view;
   }
}
