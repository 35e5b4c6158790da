/*
 * Click listener for a tooltip bubble: onClick builds a join point for the click and hands this
 * listener, the view and the join point to AspectManager's click hook, while onClickAdvice does
 * the actual work, dismissing the owning TooltipPopup. The join point's static part is built once
 * when the class is initialised.
 */
package app.ads;

import android.view.View;

class TooltipPopup$3 implements View.OnClickListener
{
    private static JoinPoint.StaticPart joinPoint;
    final TooltipPopup tooltipPopup;

    static
    {
        initJoinPoint();
    }

    private static void initJoinPoint()
    {
        JoinPointFactory joinPointfactory = new JoinPointFactory("ToolTipPopup.java", TooltipPopup$3.class);
        joinPoint = joinPointfactory.makeStaticPart("method-execution", joinPointfactory.makeSignature("1", "onClick", "com.facebook.login.widget.ToolTipPopup$3", "android.view.View", "v", "", "void"), 161);
    }

    TooltipPopup$3(TooltipPopup tooltip)
    {
        tooltipPopup = tooltip;
    }

    static final void onClickAdvice(TooltipPopup$3 anTooltipPopup_3, View view, JoinPoint jp)
    {
        anTooltipPopup_3.tooltipPopup.dismiss();
    }

    @Override
    public void onClick(View view)
    {
        // Built for each click, since it records this listener and the clicked view.
        JoinPoint joinPoint1 = JoinPointFactory.makeJoinPoint(joinPoint, this, this, view);
        // Hands the click to the click hook together with its join point
        AspectManager.getInstance().hookViewClick(new ClosureLinker(new Object[]{this, view, joinPoint1}).linkClosureAndJoinPoint(0x11050));
    }
}
