/*
 * Handles taps on the underlined login link in the popup. onClick routes the click through
 * AspectManager.hookViewClick with a join point built from the static part. handleClick holds the
 * effect: it sets result code 16 with the usual REWARD_NUM and REWARD_TYPE extras and finishes the
 * activity.
 */
package app.components;

import android.view.View;

import app.ads.AspectManager;
import app.ads.BounceEffectTask;
import app.ads.JoinPointFactory;
import app.ads.JoinPoint;

public final class FinishWithResultListener implements android.view.View.OnClickListener {
    /**
     * Built once in the static initializer and reused for every click's join point.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final EnergyRewardActivity activity;

    FinishWithResultListener(EnergyRewardActivity energyCollectionDialogActivity) {
        this.activity = energyCollectionDialogActivity;
    }

    private static void initJoinPoint() {
        JoinPointFactory fVar = new JoinPointFactory("EnergyCollectionDialogActivity.kt", FinishWithResultListener.class);
        joinPoint = fVar.makeSJP("method-execution", fVar.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.widget.dialog.energy.EnergyCollectionDialogActivity$initListeners$5", "android.view.View", "it", "", "void"), 291);
    }

    @Override
    public final void onClick(View view) {
        JoinPoint makeJP = JoinPointFactory.makeJP(joinPoint, this, this, view);
        AspectManager instance = AspectManager.getInstance();
        instance.hookViewClick(new BounceEffectTask(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
    }

    public static final void handleClick(FinishWithResultListener listener, View view, JoinPoint point) {
        EnergyRewardActivity activity = listener.activity;
        // Code 16 tells the caller that the login link was the exit taken; finish then adds the
        // usual close report and transition.
        activity.setResult(16, EnergyRewardActivity.getResultIntent(activity));
        listener.activity.finish();
    }

    static {
        initJoinPoint();
    }
}
