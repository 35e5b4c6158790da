/*
 * Closure whose run ignores its args and passes its stored state, as a NotiClickListener, a View
 * and a JoinPoint in that order, to NotiClickListener.handleClick, then returns null.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.wmhabits.view.widget.NotiClickListener;

public class PlanDetailClickClosure extends BaseTask
{
    public PlanDetailClickClosure(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        NotiClickListener.handleClick((NotiClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
