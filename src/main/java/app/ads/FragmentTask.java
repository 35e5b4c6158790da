/*
 * Holds a captured argument array whose run forwards slots 0 to 2 (listener, view, join point) to
 * GoogleFitToggleClickListener.handleClick, returning null.
 */
package app.ads;

import android.view.View;

import health.steptracker.pedometer.free.mine.view.GoogleFitToggleClickListener;

public class FragmentTask extends BaseTask {
public FragmentTask(Object[] state) {
super(state);
}

@Override
public Object run(Object[] arg) {
Object[] state = this.state;
GoogleFitToggleClickListener.handleClick((GoogleFitToggleClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
return null;
}
}
