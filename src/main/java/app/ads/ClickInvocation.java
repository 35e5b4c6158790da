/*
 * Implements run by taking the listener, view and join point from the state array given to the
 * constructor, passing them to ConfirmClickListener.handleClick, and returning null.
 */
package app.ads;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

import app.components.ConfirmClickListener;

public class ClickInvocation extends AroundClosure {
    @Override
    public Object run(Object[] objects) {
        Object[] obj = this.state;
        ConfirmClickListener.handleClick((ConfirmClickListener) obj[0], (View) obj[1], (JoinPoint) obj[2]);
        return null;
    }

    public ClickInvocation(Object[] objects) {
        super(objects);
    }

}
