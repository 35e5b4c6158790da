package health.steptracker.pedometer.free.guide.view;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import app.ads.AspectManager;
import app.ads.BaseGuideOpTask;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;

/**
 * Back listener. Clicks pass through AspectManager before reaching handleClick.
 */
public final class BaseGuideFragment$BackClick implements View.OnClickListener {
   private static JoinPoint.StaticPart clickJoinPoint;
   final BaseGuideFragment fragment;

   static {
      // The join point's static part is built once per class, before any click happens.
      initJoinPoints();
   }

   private static void initJoinPoints() {
      JoinPointFactory factory = new JoinPointFactory("BaseGuideFragment.kt", BaseGuideFragment$BackClick.class);
      clickJoinPoint = factory.makeJoinPoint("method-execution", factory.makeMethodSignature("11", "onClick", "health.steptracker.pedometer.free.guide.view.BaseGuideFragment$initTopBar$1", "android.view.View", "it", "", "void"), 87);
   }

   // Actual click body, invoked through the click hook closure.
   public static final void handleClick(BaseGuideFragment$BackClick back, View v, JoinPoint joinPoint) {
      // Pops one destination. The button is only visible when the index is not 0 and the page is
      // navigable.
      FragmentKt.findNavController(back.fragment).navigateUp();
   }

   BaseGuideFragment$BackClick(BaseGuideFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View v) {
      JoinPoint joinPoint = JoinPointFactory.makeJP(clickJoinPoint, (Object)this, (Object)this, v);
      AspectManager hooks = AspectManager.getInstance();
      Object[] args = new Object[]{this, v, joinPoint};
      // The hook decides when handleClick runs, so bypassing it would skip whatever AspectManager
      // applies.
      hooks.hookViewClick((new BaseGuideOpTask(args)).linkClosureAndJoinPoint(69648));
   }
}
