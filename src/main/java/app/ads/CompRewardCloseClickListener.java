/*
 * Handles a tap on the reward dialog's close icon. onClick wraps itself, the view and a join point
 * built from the static signature into a CompRewardCloseClosure for the click hook. When the
 * closure runs, invokeOnClick reports a close with the dialog's points and period, then dismisses
 * the dialog.
 */
package app.ads;

import android.view.View;

final class CompRewardCloseClickListener implements View.OnClickListener {

    static void invokeOnClick(CompRewardCloseClickListener clickListener, View it, JoinPoint joinPoint) {
        ChallengeAnalytics analytics = ChallengeAnalytics.INSTANCE;
        String location = "Close";
        // Points default to -1, so a dialog shown without setPointsAndPeriod reports "-1" together
        // with an empty period.
        String pointsText = String.valueOf(CompRewardDialog.getPoints(clickListener.dialog));
        String period = CompRewardDialog.getPeriod(clickListener.dialog);

        analytics.trackPopupClose(location, pointsText, period);

        clickListener.dialog.dismiss();
    }

    final CompRewardDialog dialog;

    CompRewardCloseClickListener(CompRewardDialog dialog) {
        this.dialog = dialog;
    }

    // Runs the click body through the click hook together with its join point.
    @Override
    public final void onClick(View view) {
        JoinPoint jp = JoinPointFactory.makeJoinPoint(joinPointSignature, this, this, view);
        AspectManager hooks = AspectManager.getInstance();
        Object[] args = new Object[]{this, view, jp};
        CompRewardCloseClosure closure = new CompRewardCloseClosure(args);
        hooks.hookViewClick(closure.linkClosureAndJoinPoint(69648));
    }

    /**
     * Declared before the static block so that its null initializer runs first; the block then
     * assigns the signature that every onClick uses.
     */
    private static JoinPoint.JoinPointSignature joinPointSignature = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        JoinPointFactory jpFactory = new JoinPointFactory("CompRewardDialog.kt", CompRewardCloseClickListener.class);
        joinPointSignature = jpFactory.makeStaticPart("method-execution",
                jpFactory.makeMethodSig("11", "onClick",
                        "health.steptracker.pedometer.free.widget.dialog.comp.CompRewardDialog$initListener$1",
                        "android.view.View", "it", "", "void"), 107);
    }
}
