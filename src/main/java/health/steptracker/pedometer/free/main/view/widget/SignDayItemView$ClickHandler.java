/*
 * Handles a click on a day cell's background. onClick packs the handler, the clicked view and a
 * join point built from the static part into a closure, and passes it to
 * AspectManager.hookViewClick. onClickAdvice holds the real handling: it notifies the owner's
 * listener with the owner's position, but only when the owner has a bound bean that is not signed
 * yet. The static part is created once, when the class loads, so it is ready before any click.
 */
package health.steptracker.pedometer.free.main.view.widget;

import android.view.View;

import app.ads.JoinPointFactory;
import app.ads.AspectManager;
import app.ads.JoinPoint;
import app.ads.SignDayItemClosure;

import health.steptracker.pedometer.free.main.model.bean.DailySignBean;

/**
 * Click listener for view_sign_bg. The click goes through AspectManager before the real handling in
 * onClickAdvice.
 */
public final class SignDayItemView$ClickHandler implements View.OnClickListener {
   /**
    * Filled by initStaticParts from the static block, so it is already set when onClick builds its
    * join point.
    */
   private static JoinPoint.StaticPart onClickStaticPart = null;
   final SignDayItemView owner;

   static {
      initStaticParts();
   }

   SignDayItemView$ClickHandler(SignDayItemView owner) {
      this.owner = owner;
   }

   private static void initStaticParts() {
      JoinPointFactory factory = new JoinPointFactory("SignDayItemView.kt", SignDayItemView$ClickHandler.class);
      onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.main.view.widget.SignDayItemView$initListeners$1", "android.view.View", "it", "", "void"), 238);
   }

   // The click is routed through the hook, which ends up running onClickAdvice.
   @Override
   public final void onClick(View view) {
      JoinPoint joinPoint = JoinPointFactory.makeJP(onClickStaticPart, this, this, view);
      AspectManager hooks = AspectManager.getInstance();
      Object[] args = new Object[]{this, view, joinPoint};
      hooks.hookViewClick(new SignDayItemClosure(args).linkClosureAndJoinPoint(69648));
   }

   public static final void onClickAdvice(SignDayItemView$ClickHandler handler, View view, JoinPoint joinPoint) {
      // Each missing piece ends the click silently with no callback: a null bean, a bean already
      // signed, or a null listener after release().
      if(SignDayItemView.getSignBeanOf(handler.owner) != null) {
         DailySignBean bean = SignDayItemView.getSignBeanOf(handler.owner);
         if(bean != null && !bean.isSigned()) {
            SignDayItemView.OnSignDayItemClickListener listener = SignDayItemView.getListenerOf(handler.owner);
            if(listener != null) {
               // The position passed here is the one given to bind, together with the bean that
               // was just checked.
               listener.onItemClick(SignDayItemView.getPositionOf(handler.owner));
            }
         }
      }

   }
}
