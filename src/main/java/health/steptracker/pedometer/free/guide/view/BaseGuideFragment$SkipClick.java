package health.steptracker.pedometer.free.guide.view;

import android.view.View;

import app.ads.AspectManager;
import app.ads.BaseGuideEventTask;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;

/**
 * Skip listener. onClick passes the click through AspectManager instead of calling handleClick
 * directly.
 */
public final class BaseGuideFragment$SkipClick implements View.OnClickListener {
   private static JoinPoint.StaticPart clickJoinPoint;
   final BaseGuideFragment fragment;

   static {
      // The join point's static part is built once per class, before any click happens.
      initJoinPoints();
   }

   private static void initJoinPoints() {
      JoinPointFactory factory = new JoinPointFactory("BaseGuideFragment.kt", BaseGuideFragment$SkipClick.class);
      clickJoinPoint = factory.makeJoinPoint("method-execution", factory.makeMethodSignature("11", "onClick", "health.steptracker.pedometer.free.guide.view.BaseGuideFragment$initTopBar$2", "android.view.View", "it", "", "void"), 91);
   }

   // Actual click body, invoked through the click hook closure.
   public static final void handleClick(BaseGuideFragment$SkipClick click, View v, JoinPoint joinPoint) {
      // Calls onSkip, so subclasses that override it change what skip does.
      click.fragment.onSkip();
   }

   BaseGuideFragment$SkipClick(BaseGuideFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View v) {
      JoinPoint joinPoint = JoinPointFactory.makeJP(clickJoinPoint, (Object)this, (Object)this, v);
      AspectManager hooks = AspectManager.getInstance();
      Object[] args = new Object[]{this, v, joinPoint};
      // The hook decides when handleClick runs, so bypassing it would skip whatever AspectManager
      // applies.
      hooks.hookViewClick((new BaseGuideEventTask(args)).linkClosureAndJoinPoint(69648));
   }
}
