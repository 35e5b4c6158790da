/*
 * AroundClosure that passes its three state slots (listener, view and join point) to
 * LoadingView$1.handleClick and returns null from run.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.widget.LoadingView$1;
import app.ads.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LoadingClickClosure extends AroundClosure {
    public LoadingClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LoadingView$1.handleClick((LoadingView$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
