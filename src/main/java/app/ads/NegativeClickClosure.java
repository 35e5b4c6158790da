/*
 * When run, casts its state to listener, view and join point and calls
 * NegativeClickListener.effectiveRegions; run's own arguments are ignored.
 */
package app.ads;

import android.view.View;

public class NegativeClickClosure extends BaseTask {


	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
        NegativeClickListener.effectiveRegions((NegativeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}


	public NegativeClickClosure(Object[] state) {
		super(state);
	}
}
