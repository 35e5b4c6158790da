/*
 * Closes the pause dialog when its OK button is clicked and tracks that close as a popup back
 * labelled "Btn"; the dialog to close is fixed at construction.
 */
package app.ads;

import android.view.View;


/**
 * onClick hands the click to AspectManager in a closure. The work itself is in
 * onClickAdvice$security.
 */
final class PauseCountingDialogClickListener implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart ajc$staticPart = null;

    static void ajc$initializeSourceLocations() {
        JoinPointFactory factory;
        // Built once by the static block before any click, because every join point made in
        // onClick needs this static part.
        ajc$staticPart = (factory = new JoinPointFactory("StepPauseCountingDg.kt", PauseCountingDialogClickListener.class))
                .ppp("method-execution",
                factory.ppp("11", "onClick", "health.steptracker.pedometer.free.main.view.widget.StepPauseCountingDg$1",
                "android.view.View", "it", "", "void"), 23);
    }

    static final void onClickAdvice$security(PauseCountingDialogClickListener listener, android.view.View view, JoinPoint joinPoint) {
        PauseCountingDialog dialogVar = listener.dialog;
        // The view and the join point go unused; the dialog is always dismissed before the event
        // is tracked.
        dialogVar.dismiss();
        Analytics.INSTANCE.trackPopupBack("Btn");
    }

    PauseCountingDialogClickListener(PauseCountingDialog pauseCountingDialog) {
        super();
        dialog = pauseCountingDialog;
    }

    final PauseCountingDialog dialog;

    static {
        ajc$initializeSourceLocations();
    }

    @Override
    public final void onClick(android.view.View view) {
        // A fresh join point is made for each click and carries this listener and the clicked
        // view.
        JoinPoint joinPoint = JoinPointFactory.ppp(ajc$staticPart, this, this, view);
        AspectManager uvar = AspectManager.getInstance();
        Object[] objArr = new Object[]{this, view, joinPoint};
        uvar.hookViewClick(new PauseCountingClickClosure(objArr).linkClosureAndJoinPoint(69648));
    }
}
