package app.components;

import android.view.View;

import app.ads.Analytics2;
import app.ads.AspectManager;
import app.ads.DonateClickRunner;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.TipPresenter;

import kotlin.TuplesKt;
import pro.health.steptracker.pedometer.free.R;

public final class DonateClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart tracePoint;
    final DonateActivity activity;

    private static final void initTracePoint() {
        JoinPointFactory factory = new JoinPointFactory("StepsDonateActivity.kt", DonateClickListener.class);
        tracePoint = factory.makeMethodExecution("method-execution", factory.makeMethodSignature("11", "onClick", "health.steptracker.pedometer.free.donate.StepsDonateActivity$initListener$2", "android.view.View", "it", "", "void"), 34);
    }

    @Override
    public final void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(tracePoint, this, this, view);
        AspectManager clickHooks = AspectManager.getInstance();
        Object[] args = new Object[]{this, view, joinPoint};
        clickHooks.hookViewClick(new DonateClickRunner(args).linkClosureAndJoinPoint(69648));
    }

    public static final void handleDonateClick(DonateClickListener listener, View view, JoinPoint joinPoint) {
        Analytics2.instance.logEvent("charity_page", TuplesKt.to("action", "click"));
        TipPresenter toastUtil = TipPresenter.instance;
        DonateActivity activity = listener.activity;
        toastUtil.showTipToast(activity, activity.getString(R.string.u5), listener.activity.getString(R.string.u4));
    }

    DonateClickListener(DonateActivity activity) {
        this.activity = activity;
    }

    static {
        initTracePoint();
    }
}
