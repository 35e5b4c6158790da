package app.ads;

import android.view.View;

import app.ads.dti;
import app.ads.dts;

/**
 * onClick hands the click to ClickHooks in a closure. The work itself is in
 * onClickAdvice$security.
 */
final class PauseCountingDialogClickListener implements android.view.View.OnClickListener {
    private static dts.ppp ajc$staticPart = null;

    static void ajc$initializeSourceLocations() {
        dti factory;
        ajc$staticPart = (factory = new dti("StepPauseCountingDg.kt", PauseCountingDialogClickListener.class))
                .ppp("method-execution",
                factory.ppp("11", "onClick", "health.steptracker.pedometer.free.main.view.widget.StepPauseCountingDg$1",
                "android.view.View", "it", "", "void"), 23);
    }

    /**
     * Dismisses first, then tracks the press as "Btn".
     */
    static final void onClickAdvice$security(PauseCountingDialogClickListener listener, android.view.View view, dts joinPoint) {
        PauseCountingDialog dialogVar = listener.dialog;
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
        dts joinPoint = dti.ppp(ajc$staticPart, this, this, view);
        ClickHooks uvar = ClickHooks.getInstance();
        // Positional: this, view, join point.
        Object[] objArr = new Object[]{this, view, joinPoint};
        uvar.hookViewClick(new PauseCountingClickClosure(objArr).linkClosureAndJoinPoint(69648));
    }
}
