/*
 * Restores the listener, clicked view and join point from state slots 0 to 2 and hands them to
 * ExternalConfirmClickListener.handleClick; the run argument is ignored.
 */
package app.ads;

import android.view.View;

import app.ui.ExternalConfirmClickListener;

public class ExternalClickClosure extends BaseTask {

	public ExternalClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object listener = this.state[0];
		Object view = this.state[1];
		ExternalConfirmClickListener
				.handleClick((ExternalConfirmClickListener) listener,
						(View) view,
						(JoinPoint) this.state[2]);
		return null;
	}
}
