/*
 * Handles a tap on the feedback dialog's helpful button. onClick packs itself, the view and a join
 * point from the static signature into a DialogClickClosure for the click hook. invokeOnClick runs
 * the dialog's listener, if one was set, with the helpful button, then dismisses the dialog.
 */
package app.ads;

import android.view.View;
import android.widget.TextView;

final class FeedbackHelpfulClickListener implements View.OnClickListener {
    /**
     * If no listener was set, a tap only dismisses the dialog.
     */
    static void invokeOnClick(FeedbackHelpfulClickListener clickListener, View it, JoinPoint joinPoint) {
        View.OnClickListener listener = FeedbackHelpfulDialog.getListener(clickListener.dialog);
        if (listener != null) {
            TextView helpfulView = (TextView)clickListener.dialog.findViewById(R.id.tv_feed_back_helpful);
            listener.onClick(helpfulView);
        }
        // Dismiss follows the callback, so the callback runs while the dialog is still showing.
        clickListener.dialog.dismiss();
    }

    final FeedbackHelpfulDialog dialog;

    FeedbackHelpfulClickListener(FeedbackHelpfulDialog dialog) {
        this.dialog = dialog;
    }

    // Runs the click body through the click hook together with its join point.
    @Override
    public final void onClick(View view) {
        JoinPoint jp = JoinPointFactory.makeJoinPoint(joinPointSignature, this, this, view);
        AspectManager hooks = AspectManager.getInstance();
        Object[] args = new Object[]{this, view, jp};
        DialogClickClosure closure = new DialogClickClosure(args);
        hooks.hookViewClick(closure.linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.JoinPointSignature joinPointSignature = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        JoinPointFactory jpFactory = new JoinPointFactory("FeedBackHelpfulDialog.kt", FeedbackHelpfulClickListener.class);
        joinPointSignature = jpFactory.makeStaticPart("method-execution",
                jpFactory.makeMethodSig("11", "onClick",
                        "health.steptracker.pedometer.free.widget.dialog.FeedBackHelpfulDialog$initListener$1",
                        "android.view.View", "it", "", "void"), 34);
    }
}
