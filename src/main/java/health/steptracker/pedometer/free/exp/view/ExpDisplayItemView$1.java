/*
 * Click listener for an ExpDisplayItemView that does no work in onClick itself. onClick packages
 * the listener, the clicked view and a join point into a ClickAdviceTask and hands it to
 * AspectManager.hookViewClick. onClickAdvice holds the real work: it passes the owning view's data
 * bean to that view's mockClick callback. The static join-point description is built once in the
 * class initializer, before any instance can get a click.
 */
package health.steptracker.pedometer.free.exp.view;

import android.view.View;

import app.ads.AspectManager;
import app.ads.ClickAdviceTask;
import app.ads.ExpSelection;
import kotlin.jvm.functions.Function1;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import kotlin.Unit;

public final class ExpDisplayItemView$1 implements View.OnClickListener {
   private static JoinPoint.StaticPart joinPoint = null;
      final ExpDisplayItemView this$0;

      static {
         initJoinPoints();
      }

   ExpDisplayItemView$1(ExpDisplayItemView view) {
            this.this$0 = view;
         }

         private static void initJoinPoints() {
            JoinPointFactory factory = new JoinPointFactory("ExpDisplayItemView.kt", ExpDisplayItemView$1.class);
            joinPoint = factory.makeJoinPointSignature(
                  "method-execution",
                  factory.makeMethodSignature("11", "onClick", "health.steptracker.pedometer.free.exp.view.ExpDisplayItemView$1", "android.view.View", "it", "", "void"),
                  36);
         }

         public static final void onClickAdvice(ExpDisplayItemView$1 aspectInstance, View view, JoinPoint joinPoint) {
            // Both the callback and the bean are read at click time, so later setMockClick or
            // setDataBean calls take effect. With no callback the click does nothing, and the bean
            // passed on may be null.
            Function1<ExpSelection, Unit> mockClickNullable = aspectInstance.this$0.getMockClick();
            if(mockClickNullable != null) {
               Unit result = mockClickNullable.invoke(aspectInstance.this$0.getDataBean());
            }

         }

         // The click is routed through the click aspect, which runs onClickAdvice.
         @Override
         public final void onClick(View view) {
            JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(this.joinPoint, this, this, view);
            AspectManager.getInstance().hookViewClick(
                  new ClickAdviceTask(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648)
            );
         }
      }
