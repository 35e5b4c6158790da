/*
 * Click listener for the floating handle that sends each click through a join point before doing
 * the work. The static part is built once when the class loads. onClick wraps the view in a
 * JoinPoint, dispatchClick reports that view to the EventTracker10 singleton, and clickItems then
 * calls onClick on every item of the owning FloatingWindow.
 */
package app.ads;

import android.view.View;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TypeCastException;

final class FloatingWindowClickListener implements View.OnClickListener {
   /**
    * Set once by preClinit in the static initializer and shared by every instance.
    */
   private static JoinPoint.StaticPart clickStaticPart = null;

   final FloatingWindow window;

   static {
      preClinit();
   }

   FloatingWindowClickListener(FloatingWindow window) {
      this.window = window;
   }

   // builds the static join point used by the woven click advice
   private static void preClinit() {
      JoinPointFactory factory = new JoinPointFactory(StringDecryptor.decryptString(""), FloatingWindowClickListener.class);
      clickStaticPart = factory.makeStaticPart(StringDecryptor.decryptString(""),
            factory.makeSignature(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""),
            StringDecryptor.decryptString(""),
            StringDecryptor.decryptString(""), StringDecryptor.decryptString(""), "", StringDecryptor.decryptString("")), 96);
   }

   @Override
   public final void onClick(View view) {
      JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(clickStaticPart, this, this, view);
      dispatchClick(this, view, joinPoint, AspectManager.getInstance(), joinPoint);
   }

   // reports the clicked view, then runs the original click body
   private static final void dispatchClick(FloatingWindowClickListener listener, View view, JoinPoint joinPoint, AspectManager hooks, JoinPoint pointArgs) {
      Intrinsics.checkParameterIsNotNull(pointArgs, StringDecryptor.decryptString(""));
      Object[] args = pointArgs.getArgs();
      Intrinsics.checkExpressionValueIsNotNull(args, StringDecryptor.decryptString(""));
      // Only a View in the first argument is reported; the item callbacks below run either way.
      if (args.length != 0 && pointArgs.getArgs()[0] instanceof View) {
         EventTracker10 tracker = EventTracker10.Companion.getInstance();
         Object clicked = pointArgs.getArgs()[0];
         if (clicked == null) {
            throw new TypeCastException(StringDecryptor.decryptString(""));
         }

         tracker.trackView((View)clicked);
      }

      clickItems(listener, view, pointArgs);
   }

   private static final void clickItems(FloatingWindowClickListener listener, View view, JoinPoint joinPoint) {
      // Items are read at click time, so a list that setItems never filled throws
      // NullPointerException here.
      List<? extends FloatingItem<?>> items = FloatingWindow.getItems(listener.window);
      if (items == null) {
         Intrinsics.throwNpe();
      }

      for (FloatingItem<?> item : items) {
         item.onClick();
      }
   }
}
