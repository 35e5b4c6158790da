/*
 * Handles a tap on the reward dialog's main button. onClick packs itself, the view and a join
 * point from the static signature into a ReportSyncClosure for the click hook. invokeOnClick picks
 * a location from the success flag, launches CompActivity when the source is "result_from_main",
 * reports the tap with points and period, and dismisses the dialog.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import app.components.CompActivity;
import kotlin.jvm.internal.Intrinsics;

final class GotClickListener implements View.OnClickListener {
    static void invokeOnClick(GotClickListener clickListener, View it, JoinPoint joinPoint) {
        String location;
        // Success maps to Energy and failure to Play; the same label goes both to the launched
        // activity and to tracking.
        if (CompRewardDialog.isSuccess(clickListener.dialog)) {
            location = "Energy";
        } else {
            location = "Play";
        }

        // areEqual is null-safe. With the default empty source nothing is launched, and only
        // tracking and dismiss run.
        if (Intrinsics.areEqual((Object) CompRewardDialog.getSource(clickListener.dialog), (Object) "result_from_main")) {
            Context ctx = clickListener.dialog.getContext();
            CompActivity.launcher.launch(ctx, location);
        }

        ChallengeAnalytics.INSTANCE.trackPopupTouch(location, String.valueOf(CompRewardDialog.getPoints(clickListener.dialog)),
                CompRewardDialog.getPeriod(clickListener.dialog));

        clickListener.dialog.dismiss();

    }

    final CompRewardDialog dialog;

    GotClickListener(CompRewardDialog dialog) {
        this.dialog = dialog;
    }

    // Runs the click body through the click hook together with its join point.
    @Override
    public final void onClick(View view) {
        JoinPoint jp = JoinPointFactory.makeJoinPoint(joinPointSignature, this, this, view);
        AspectManager hooks = AspectManager.getInstance();
        Object[] args = new Object[]{this, view, jp};
        ReportSyncClosure closure = new ReportSyncClosure(args);
        hooks.hookViewClick(closure.linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.JoinPointSignature joinPointSignature = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        JoinPointFactory jpFactory = new JoinPointFactory("CompRewardDialog.kt", GotClickListener.class);
        joinPointSignature = jpFactory.makeStaticPart("method-execution",
                jpFactory.makeMethodSig("11", "onClick",
                        "health.steptracker.pedometer.free.widget.dialog.comp.CompRewardDialog$initListener$2",
                        "android.view.View", "it", "", "void"), 111);
    }
}
