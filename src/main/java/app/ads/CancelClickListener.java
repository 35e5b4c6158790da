/*
 * Handles a tap on the shared dialog's cancel button. onClick builds a join point from the
 * signature set once by the static initializer, packs itself, the view and that join point into a
 * CancelClickClosure, and passes it to the click hook; the closure's run then calls invokeOnClick.
 */
package app.ads;

import android.view.View;
import android.widget.TextView;

final class CancelClickListener implements View.OnClickListener {
    /**
     * The callback receives the dialog's cancel button, looked up by id, rather than the view
     * passed in. Dismiss comes last, so the callback and the tracking both run while the dialog is
     * still showing.
     */
    static void invokeOnClick(CancelClickListener clickListener, View it, JoinPoint joinPoint) {
        View.OnClickListener listener = CommonCusDialog.getCancelListener(clickListener.dialog);
        if (listener != null) {
            TextView cancelView = (TextView) clickListener.dialog.findViewById(R.id.btn_cancel);
            listener.onClick(cancelView);
        }

        String action = CommonCusDialog.getActionType(clickListener.dialog);
        if (action != null) {
            // Checks the hash and then equals, so a null, unknown or colliding action records
            // nothing and falls through to dismiss.
            switch (action.hashCode()) {
                case -1534831349:
                    if (action.equals("google_fit")) {
                        GoldAnalytics.instance.trackMeLogoutTouch("cancel",
                                AppVersion.INSTANCE.isNetworkAvailable(CommonCusDialog.getOwnerContext(clickListener.dialog)));
                        GoogleFitStats.instance.trackDisconnectCancel();
                    }
                    break;

                case 1510835519:
                    if (action.equals("trd_facebook")) {
                        LoginTracker.INSTANCE.trackLogoutPopTouch("Cancel");
                    }
            }
        }

        clickListener.dialog.dismiss();

    }

    final CommonCusDialog dialog;

    CancelClickListener(CommonCusDialog dialog) {
        this.dialog = dialog;
    }

    // Runs the click body through the click hook together with its join point.
    @Override
    public final void onClick(View view) {
        JoinPoint jp = JoinPointFactory.makeJoinPoint(joinPointSignature, this, this, view);
        AspectManager hooks = AspectManager.getInstance();
        Object[] args = new Object[]{this, view, jp};
        CancelClickClosure closure = new CancelClickClosure(args);
        hooks.hookViewClick(closure.linkClosureAndJoinPoint(69648));
    }

    /**
     * Stays above the static block because static initializers run in textual order, so this null
     * is set before the block assigns the signature.
     */
    private static JoinPoint.JoinPointSignature joinPointSignature = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        JoinPointFactory jpFactory = new JoinPointFactory("CommonCusDialog.kt", CancelClickListener.class);
        joinPointSignature = jpFactory.makeStaticPart("method-execution",
                jpFactory.makeMethodSig("11", "onClick",
                        "health.steptracker.pedometer.free.widget.dialog.CommonCusDialog$initListener$2",
                        "android.view.View", "it", "", "void"), 73);
    }
}
