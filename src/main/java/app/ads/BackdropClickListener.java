/*
 * Closes a MaxAdViewDialog when its full-screen backdrop is clicked. onClick does not dismiss
 * directly. It packs the listener, the view and a join point made from the shared static signature
 * into a BackdropClickJob, and hands that job to the AspectManager click hook. handleClick holds
 * the actual dismissal.
 */
package app.ads;

import android.view.View;

class BackdropClickListener implements View.OnClickListener
{
    /**
     * Set once by the static initializer and shared by every instance; a fresh join point is built
     * from it on each click.
     */
    private static JoinPoint.JoinPointSignature joinPoint = null;
    final MaxAdViewDialog dialog;
    
    static {
        initJoinPoint();
    }
    
    BackdropClickListener(final MaxAdViewDialog dialog) {
        super();
        this.dialog = dialog;
    }
    
    private static void initJoinPoint() {
        final JoinPointFactory joinPointFactory = new JoinPointFactory("<Unknown>", BackdropClickListener.class);
        // Only the static part is stored; the per-click join point is made from it in onClick.
        BackdropClickListener.joinPoint = joinPointFactory.makeStaticPart("method-execution", joinPointFactory.makeSignature("1", "onClick", "com.applovin.impl.mediation.debugger.ui.a.d$2", "android.view.View", "arg0", "", "void"), 0);
    }
    
    // Actual click body, invoked through the click hook.
    static final void handleClick(final BackdropClickListener listener, final View view, final JoinPoint clickPoint) {
        listener.dialog.dismiss();
    }
    
    @Override
    public void onClick(final View view) {
        // The array order (listener, view, join point) must match the indices at which the job
        // reads its state.
        AspectManager.getInstance().hookViewClick(new BackdropClickJob(new Object[]{this, view, JoinPointFactory.makeJoinPoint(BackdropClickListener.joinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
    }
}
