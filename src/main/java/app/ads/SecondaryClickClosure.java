/*
 * Unpacks a SyncClickListener, view and join point from state slots 0 to 2 and calls its
 * invokeCallback; the run argument is ignored.
 */
package app.ads;

import android.view.View;

public class SecondaryClickClosure extends BaseTask {

	public SecondaryClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object listener = this.state[0];
		Object view = this.state[1];
		SyncClickListener.invokeCallback(
				(SyncClickListener) listener, (View) view,
				(JoinPoint) this.state[2]);
		return null;
	}
}
