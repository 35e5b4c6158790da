/*
 * Close-icon listener for EnergyRuleDialog that hands each click to AspectManager.hookViewClick as
 * a FadeEffectTask closure instead of acting inline. The static join-point description must exist
 * before any click, and the static initializer builds it when the class loads.
 */
package app.ads;

import android.view.View;

final class EnergyRuleCloseClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final EnergyRuleDialog dialog;

    EnergyRuleCloseClickListener(EnergyRuleDialog dialog) {
        this.dialog = dialog;
    }

    // Describes the onClick execution handed to the click aspect
    private static void ajc$preClinit() {
        JoinPointFactory factory = new JoinPointFactory("EnergyExchangeRuleDialog.kt", EnergyRuleCloseClickListener.class);
        ajc$tjp_0 = factory.makeSignature("method-execution", factory.makeMethodSig("11", "onClick", "health.steptracker.pedometer.free.widget.dialog.energyExchange.EnergyExchangeRuleDialog$initListener$1", "android.view.View", "it", "", "void"), 32);
    }

    static {
        ajc$preClinit();
    }

    /**
     * This is the click body and dismisses the dialog; nothing in this class calls it.
     */
    static final void onClickAdvice(EnergyRuleCloseClickListener this_, View view, JoinPoint joinPoint) {
        this_.dialog.dismiss();
    }

    @Override
    public final void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(ajc$tjp_0, this, this, view);
        AspectManager aspect = AspectManager.getInstance();
        Object[] state = new Object[]{this, view, joinPoint};
        // The closure holds this listener, the view and the join point, in that order.
        aspect.hookViewClick((new FadeEffectTask(state)).linkClosureAndJoinPoint(69648));
    }
}
