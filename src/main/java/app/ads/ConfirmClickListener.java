/*
 * Handles a tap on the shared dialog's confirm button, following the same path as cancel. onClick
 * packs itself, the view and a join point from the static signature into a ConfirmClickClosure for
 * the click hook. invokeOnClick then runs the dialog's confirm callback with the confirm button,
 * reports confirm tracking for the recognised action types, and dismisses the dialog.
 */
package app.ads;

import android.view.View;
import android.widget.TextView;

final class ConfirmClickListener implements View.OnClickListener {
    /**
     * Unlike the cancel path, the first action type reports a disconnect confirm. Dismiss stays
     * last so the callback runs while the dialog is still showing.
     */
    static void invokeOnClick(ConfirmClickListener clickListener, View it, JoinPoint joinPoint) {
        View.OnClickListener listener = CommonCusDialog.getConfirmListener(clickListener.dialog);
        if (listener != null) {
            TextView confirmView = (TextView) clickListener.dialog.findViewById(R.id.btn_confirm);
            listener.onClick(confirmView);
        }

        String action = CommonCusDialog.getActionType(clickListener.dialog);
        if (action != null) {
            // A null action, or one whose hash matches but whose equals check fails, records
            // nothing and falls through to dismiss.
            switch (action.hashCode()) {
                case -1534831349:
                    if (action.equals("google_fit")) {
                        GoldAnalytics.instance.trackMeLogoutTouch("confirm",
                                AppVersion.INSTANCE.isNetworkAvailable(CommonCusDialog.getOwnerContext(clickListener.dialog)));
                        GoogleFitStats.instance.trackDisconnectConfirm();
                    }
                    break;

                case 1510835519:
                    if (action.equals("trd_facebook")) {
                        LoginTracker.INSTANCE.trackLogoutPopTouch("Confirm");
                    }
            }
        }

        clickListener.dialog.dismiss();

    }

    final CommonCusDialog dialog;

    ConfirmClickListener(CommonCusDialog dialog) {
        this.dialog = dialog;
    }

    // Runs the click body through the click hook together with its join point.
    @Override
    public final void onClick(View view) {
        JoinPoint jp = JoinPointFactory.makeJoinPoint(joinPointSignature, this, this, view);
        AspectManager hooks = AspectManager.getInstance();
        Object[] args = new Object[]{this, view, jp};
        ConfirmClickClosure closure = new ConfirmClickClosure(args);
        hooks.hookViewClick(closure.linkClosureAndJoinPoint(69648));
    }

    /**
     * Must stay above the static block: static initializers run in textual order, so this null
     * cannot overwrite the block's assignment.
     */
    private static JoinPoint.JoinPointSignature joinPointSignature = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        JoinPointFactory jpFactory = new JoinPointFactory("CommonCusDialog.kt", ConfirmClickListener.class);
        joinPointSignature = jpFactory.makeStaticPart("method-execution",
                jpFactory.makeMethodSig("11", "onClick",
                        "health.steptracker.pedometer.free.widget.dialog.CommonCusDialog$initListener$1",
                        "android.view.View", "it", "", "void"), 57);
    }
}
