/*
 * Handles taps on the popup's close icon. onClick packs the listener, the view and a join point
 * for onClick into a task for AspectManager.hookViewClick instead of acting directly. handleClick
 * holds the effect: it delegates to closeActivity, which reports the close and finishes with
 * result code 12 unless the activity is already finishing.
 */
package app.components;

import android.view.View;

import app.ads.AspectManager;
import app.ads.ViewActionTaskH;
import app.ads.JoinPointFactory;
import app.ads.JoinPoint;

public final class CloseClickListener implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final EnergyRewardActivity activity;

    CloseClickListener(EnergyRewardActivity energyCollectionDialogActivity) {
        this.activity = energyCollectionDialogActivity;
    }

    private static void initJoinPoint() {
        JoinPointFactory fVar = new JoinPointFactory("EnergyCollectionDialogActivity.kt", CloseClickListener.class);
        joinPoint = fVar.makeSJP("method-execution", fVar.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.widget.dialog.energy.EnergyCollectionDialogActivity$initListeners$2", "android.view.View", "it", "", "void"), 250);
    }

    @Override
    public final void onClick(View view) {
        JoinPoint makeJP = JoinPointFactory.makeJP(joinPoint, this, this, view);
        AspectManager instance = AspectManager.getInstance();
        instance.hookViewClick(new ViewActionTaskH(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
    }

    public static final void handleClick(CloseClickListener listener, View view, JoinPoint point) {
        // The finishing and destroyed guard lives in closeWithResult, so repeated taps set the
        // result only once.
        EnergyRewardActivity.closeActivity(listener.activity);
    }

    static {
        initJoinPoint();
    }
}
