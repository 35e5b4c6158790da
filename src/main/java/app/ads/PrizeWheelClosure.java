/*
 * AroundClosure that runs the prize wheel's go-button advice with the stored values. run ignores
 * its own args parameter and returns null. The state array must hold the expected types, or the
 * casts throw ClassCastException.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.widget.PrizeWheel;
import app.ads.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Forwards to PrizeWheel.GoClickListener.onClickAdvice: index 0 is the listener, 1 the view, 2 the join point.
 */
public class PrizeWheelClosure extends AroundClosure {
    public PrizeWheelClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PrizeWheel.GoClickListener.onClickAdvice((PrizeWheel.GoClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
