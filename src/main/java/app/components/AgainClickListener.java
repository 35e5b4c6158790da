/*
 * Handles taps on the no-reward button of EnergyRewardActivity. onClick does not do the work
 * itself: it wraps the click in a join point and hands it, with this listener and the view, to
 * AspectManager.hookViewClick. handleClick holds the effect of a tap: it reports prize-wheel taps,
 * then closes the popup with result code 14.
 */
package app.components;

import android.content.Context;
import android.view.View;

import app.ads.SpinEffectTask;
import app.ads.AppInfo;
import app.ads.AppVersion;
import app.ads.AspectManager;
import app.ads.JoinPointFactory;
import app.ads.JoinPoint;
import app.ads.LuckyReporter;
import kotlin.jvm.internal.Intrinsics;

public final class AgainClickListener implements android.view.View.OnClickListener {
    /**
     * Built once by the static initializer and reused for the join point of every click on every
     * instance.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    final EnergyRewardActivity activity;

    AgainClickListener(EnergyRewardActivity energyCollectionDialogActivity) {
        this.activity = energyCollectionDialogActivity;
    }

    private static void initJoinPoint() {
        JoinPointFactory fVar = new JoinPointFactory("EnergyCollectionDialogActivity.kt", AgainClickListener.class);
        joinPoint = fVar.makeSJP("method-execution", fVar.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.widget.dialog.energy.EnergyCollectionDialogActivity$initListeners$4", "android.view.View", "it", "", "void"), 277);
    }

    @Override
    public final void onClick(View view) {
        JoinPoint makeJP = JoinPointFactory.makeJP(joinPoint, this, this, view);
        AspectManager instance = AspectManager.getInstance();
        // The array order (listener, view, join point) matches the parameter order of handleClick.
        instance.hookViewClick(new SpinEffectTask(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
    }

    public static final void handleClick(AgainClickListener listener, View view, JoinPoint point) {
        // A tap that arrives once the activity is finishing or destroyed is dropped, so a late or
        // repeated tap sets no second result.
        if (!listener.activity.isFinishing() && !listener.activity.isDestroyed()) {
            if (Intrinsics.areEqual((Object) EnergyRewardActivity.getRewardType(listener.activity), (Object) "prize_wheel")) {
                LuckyReporter.INSTANCE.reportPopupButtonTouch("Again", EnergyRewardActivity.getRewardLabel(listener.activity), Boolean.valueOf(AppVersion.INSTANCE.isNetworkAvailable((Context) listener.activity)));
            }
            EnergyRewardActivity activity = listener.activity;
            // Result code 14 carries the same REWARD_NUM and REWARD_TYPE extras as every other
            // exit, since getResultIntent builds them.
            activity.setResult(14, EnergyRewardActivity.getResultIntent(activity));
            listener.activity.finish();
        }
    }

    static {
        initJoinPoint();
    }
}
