package app.components;

import android.view.View;

import app.ads.Analytics2;
import app.ads.AspectManager;
import app.ads.BackClickRunner;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import kotlin.TuplesKt;

public final class DonateBackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart tracePoint;
    final DonateActivity activity;

    private static final void initTracePoint() {
        JoinPointFactory factory = new JoinPointFactory("StepsDonateActivity.kt", DonateBackClickListener.class);
        tracePoint = factory.makeMethodExecution("method-execution", factory.makeMethodSignature("11", "onClick", "health.steptracker.pedometer.free.donate.StepsDonateActivity$initListener$1", "android.view.View", "it", "", "void"), 30);
    }

    @Override
    public final void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(tracePoint, this, this, view);
        AspectManager clickHooks = AspectManager.getInstance();
        Object[] args = new Object[]{this, view, joinPoint};
        clickHooks.hookViewClick(new BackClickRunner(args).linkClosureAndJoinPoint(69648));
    }

    public static final void handleBackClick(DonateBackClickListener listener, View view, JoinPoint joinPoint) {
        Analytics2.instance.logEvent("charity_page", TuplesKt.to("action", "back"));
        listener.activity.finish();
    }

    DonateBackClickListener(DonateActivity activity) {
        this.activity = activity;
    }

    static {
        initTracePoint();
    }
}
