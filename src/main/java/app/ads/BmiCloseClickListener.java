/*
 * Close-icon listener for BmiIntroDialog that routes each click through
 * AspectManager.hookViewClick rather than handling it inline. Every onClick needs the static
 * join-point description, and the static initializer builds it when the class loads.
 */
package app.ads;

import android.view.View;

final class BmiCloseClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BmiIntroDialog dialog;

    BmiCloseClickListener(BmiIntroDialog dialog) {
        this.dialog = dialog;
    }

    // Describes the onClick execution handed to the click aspect
    private static void ajc$preClinit() {
        JoinPointFactory factory = new JoinPointFactory("BmiIntroductionDialog.kt", BmiCloseClickListener.class);
        ajc$tjp_0 = factory.makeSignature("method-execution", factory.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.record.view.widget.BmiIntroductionDialog$initView$1", "android.view.View", "it", "", "void"), 26);
    }

    static {
        ajc$preClinit();
    }

    /**
     * This is the click body and dismisses the owning dialog; onClick never calls it directly.
     */
    static final void onClickAdvice(BmiCloseClickListener this_, View view, JoinPoint joinPoint) {
        this_.dialog.dismiss();
    }

    @Override
    public final void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(ajc$tjp_0, this, this, view);
        AspectManager aspect = AspectManager.getInstance();
        Object[] state = new Object[]{this, view, joinPoint};
        // Packs this listener, the view and the join point into a StepCountTask closure and passes
        // it to the hook with the constant shown.
        aspect.hookViewClick((new StepCountTask(state)).linkClosureAndJoinPoint(69648));
    }
}
