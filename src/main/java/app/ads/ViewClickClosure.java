/*
 * Closure whose run passes its stored state, as a ViewClickHandler, a View and a JoinPoint in that
 * order, to ViewClickHandler.handleClick, then returns null.
 */
package app.ads;

import android.view.View;

public class ViewClickClosure extends BaseTask
{
    public ViewClickClosure(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        ViewClickHandler.handleClick((ViewClickHandler)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
