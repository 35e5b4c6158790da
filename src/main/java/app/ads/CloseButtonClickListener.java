/*
 * Closes a MaxAdViewDialog when its close button is clicked. onClick builds a join point from the
 * shared static signature and wraps it, with the listener and the view, in a DismissClickJob. It
 * then hands that job to the AspectManager click hook. DismissClickJob.run unpacks the array and
 * calls handleClick, which dismisses the dialog.
 */
package app.ads;

import android.view.View;

class CloseButtonClickListener implements View.OnClickListener
{
    /**
     * One signature per class, assigned in the static block before any instance can receive a
     * click.
     */
    private static JoinPoint.JoinPointSignature joinPoint = null;
    final MaxAdViewDialog dialog;
    
    static {
        initJoinPoint();
    }
    
    CloseButtonClickListener(final MaxAdViewDialog dialog) {
        super();
        this.dialog = dialog;
    }
    
    private static void initJoinPoint() {
        final JoinPointFactory joinPointFactory = new JoinPointFactory("<Unknown>", CloseButtonClickListener.class);
        CloseButtonClickListener.joinPoint = joinPointFactory.makeStaticPart("method-execution", joinPointFactory.makeSignature("1", "onClick", "com.applovin.impl.mediation.debugger.ui.a.d$1", "android.view.View", "arg0", "", "void"), 0);
    }
    
    // Actual click body, invoked through the click hook.
    static final void handleClick(final CloseButtonClickListener listener, final View view, final JoinPoint clickPoint) {
        // dismiss is the dialog's override, which also detaches the ad view from its container.
        listener.dialog.dismiss();
    }
    
    @Override
    public void onClick(final View view) {
        // Order matters: DismissClickJob casts state[0], state[1] and state[2] to listener, view
        // and join point.
        AspectManager.getInstance().hookViewClick(new DismissClickJob(new Object[]{this, view, JoinPointFactory.makeJoinPoint(CloseButtonClickListener.joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
    }
}
