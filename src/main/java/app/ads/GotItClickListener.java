/*
 * Routes the popup button click through AspectManager as a closure. handleGotIt records a "gotit"
 * event and then dismisses the dialog.
 */
package app.ads;

import android.view.View;

final class GotItClickListener implements android.view.View.OnClickListener {
    /**
     * Set once by the static initializer, before any click builds a join point from it.
     */
    private static JoinPoint.StaticPart staticPart = null;
    final DrinkTooMuchDialog dialog;

    @Override
    public final void onClick(View it) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(staticPart, this, this, it);
        // The click runs through AspectManager, which gets the listener, the view and the join point
        // in that order.
        AspectManager.getInstance().hookViewClick(new ClosureForGotItClick(new Object[]{this, it, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        JoinPointFactory factory = new JoinPointFactory("DrinkWTooMuchDialog.kt", GotItClickListener.class);
        staticPart = factory.makeStaticInfo("method-execution", factory.makeMethodSignature("11", "onClick", "health.steptracker.pedometer.free.drinkw.view.DrinkWTooMuchDialog$initListener$1", "android.view.View", "it", "", "void"), 52);
    }

    /**
     * The event is tracked before dismiss, so it is sent even though the dialog then closes.
     */
    static final void handleGotIt(GotItClickListener listener, View it, JoinPoint ljp) {
        DrinkTracker.INSTANCE.trackContinuousWarningPopup("gotit");
        listener.dialog.dismiss();
    }

    GotItClickListener(DrinkTooMuchDialog dialog) {
        super();
        this.dialog = dialog;
    }
}
