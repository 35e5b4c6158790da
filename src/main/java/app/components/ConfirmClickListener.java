/*
 * Handles taps on the "got it" button, which bindRewardViews shows only when there is no reward.
 * onClick routes the click through AspectManager.hookViewClick with a join point. handleClick
 * carries the effect, which is the same closeActivity path the close icon uses, ending with result
 * code 12.
 */
package app.components;

import android.view.View;

import app.ads.AspectManager;
import app.ads.ClickInvocation;
import app.ads.JoinPointFactory;
import app.ads.JoinPoint;

public final class ConfirmClickListener implements android.view.View.OnClickListener {
    /**
     * Created once in the static initializer; every click on every instance reuses it to build its
     * join point.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final EnergyRewardActivity activity;

    ConfirmClickListener(EnergyRewardActivity energyCollectionDialogActivity) {
        this.activity = energyCollectionDialogActivity;
    }

    private static void initJoinPoint() {
        JoinPointFactory fVar = new JoinPointFactory("EnergyCollectionDialogActivity.kt", ConfirmClickListener.class);
        joinPoint = fVar.makeSJP("method-execution", fVar.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.widget.dialog.energy.EnergyCollectionDialogActivity$initListeners$1", "android.view.View", "it", "", "void"), 247);
    }

    @Override
    public final void onClick(View view) {
        JoinPoint makeJP = JoinPointFactory.makeJP(joinPoint, this, this, view);
        AspectManager instance = AspectManager.getInstance();
        instance.hookViewClick(new ClickInvocation(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
    }

    public static final void handleClick(ConfirmClickListener listener, View view, JoinPoint point) {
        EnergyRewardActivity.closeActivity(listener.activity);
    }

    static {
        initJoinPoint();
    }
}
