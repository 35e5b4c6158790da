/*
 * Handles taps on the double-reward button, which bindRewardViews shows only when the reward count
 * is positive. onClick hands the click and its join point to AspectManager.hookViewClick.
 * handleClick starts the rewarded-ad flow through requestRewardAd, then reports the tap to
 * TaskEnergyManager and to either the prize-wheel reporter or the energy tracker, depending on the
 * reward type. The ad flow disables this button while the ad loads and enables it again on
 * failure, or on the next pause after a success.
 */
package app.components;

import android.content.Context;
import android.view.View;

import app.ads.AppInfo;
import app.ads.AppVersion;
import app.ads.AspectManager;
import app.ads.PulseEffectTask;
import app.ads.EnergyTracker;
import app.ads.JoinPoint;
import app.ads.JoinPointFactory;
import app.ads.LuckyReporter;
import app.ads.TaskEnergyManager;
import kotlin.jvm.internal.Intrinsics;

public final class DoubleClickListener implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final EnergyRewardActivity activity;

    DoubleClickListener(EnergyRewardActivity energyCollectionDialogActivity) {
        this.activity = energyCollectionDialogActivity;
    }

    private static void initJoinPoint() {
        JoinPointFactory fVar = new JoinPointFactory("EnergyCollectionDialogActivity.kt", DoubleClickListener.class);
        joinPoint = fVar.makeSJP("method-execution", fVar.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.widget.dialog.energy.EnergyCollectionDialogActivity$initListeners$3", "android.view.View", "it", "", "void"), 253);
    }

    @Override
    public final void onClick(View view) {
        JoinPoint makeJP = JoinPointFactory.makeJP(joinPoint, this, this, view);
        AspectManager instance = AspectManager.getInstance();
        instance.hookViewClick(new PulseEffectTask(new Object[]{this, view, makeJP}).linkClosureAndJoinPoint(69648));
    }

    public static final void handleClick(DoubleClickListener listener, View view, JoinPoint point) {
        // A tap that lands while the activity is finishing or destroyed is dropped, so no ad is
        // requested for a closing screen.
        if (!listener.activity.isFinishing() && !listener.activity.isDestroyed()) {
            EnergyRewardActivity.requestRewardAd(listener.activity);
            TaskEnergyManager.INSTANCE.reportClaimEnergyPopup("double_click", EnergyRewardActivity.getResolvedType(listener.activity), EnergyRewardActivity.getSource(listener.activity));
            // The prize-wheel branch reports with the reward label ("Energy" or "thank"). Every
            // other type reports with the category ("Leaf" or "Energy").
            if (Intrinsics.areEqual((Object) EnergyRewardActivity.getRewardType(listener.activity), (Object) "prize_wheel")) {
                LuckyReporter.INSTANCE.reportPopupButtonTouch("Double", EnergyRewardActivity.getRewardLabel(listener.activity), Boolean.valueOf(AppVersion.INSTANCE.isNetworkAvailable((Context) listener.activity)));
            } else {
                EnergyTracker.instance.trackEnergyPopupButtonTouch("Double", EnergyRewardActivity.getCategory(listener.activity), Boolean.valueOf(AppVersion.INSTANCE.isNetworkAvailable((Context) listener.activity)));
            }
        }
    }

    static {
        initJoinPoint();
    }
}
