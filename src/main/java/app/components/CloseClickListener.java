package app.components;

import android.view.View;

import core.shared.support.util.AspectManager;
import core.shared.support.util.CloseClickClosure;
import core.shared.support.util.ExecutionPoint;
import core.shared.support.util.JoinPointFactory;

/**
 * Click on the close icon, routed through AspectManager with this listener, the view and the join
 * point.
 */
public final class CloseClickListener implements android.view.View.OnClickListener {
    private static ExecutionPoint.StaticInfo joinPoint = null;
    final EnergyRewardActivity activity;

    CloseClickListener(EnergyRewardActivity energyCollectionDialogActivity) {
        this.activity = energyCollectionDialogActivity;
    }

    /**
     * Built once in the static block; every click reuses the same join point.
     */
    private static void initJoinPoint() {
        JoinPointFactory fVar = new JoinPointFactory("EnergyCollectionDialogActivity.kt", CloseClickListener.class);
        joinPoint = fVar.makeSJP("method-execution", fVar.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.widget.dialog.energy.EnergyCollectionDialogActivity$initListeners$2", "android.view.View", "it", "", "void"), 250);
    }

    @Override
    public final void onClick(View view) {
        ExecutionPoint makeJP = JoinPointFactory.makeJP(joinPoint, this, this, view);
        AspectManager instance = AspectManager.getInstance();
        instance.hookViewClick(new CloseClickClosure(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
    }

    /**
     * Closes with result 12, the same as "got it".
     */
    public static final void handleClick(CloseClickListener listener, View view, ExecutionPoint point) {
        EnergyRewardActivity.closeActivity(listener.activity);
    }

    static {
        initJoinPoint();
    }
}
